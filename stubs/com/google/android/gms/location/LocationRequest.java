// Stands in for Play services' LocationRequest: the settings a location request carries.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority = 102;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private float smallestDisplacement;

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }

    public long getInterval() { return interval; }

    /**
     * Play services also sets a fastest interval not set by hand to a sixth of this one; this stub
     * leaves it unchanged.
     */
    public void setInterval(long millis) { this.interval = millis; }

    public long getFastestInterval() { return fastestInterval; }

    public void setFastestInterval(long millis) { this.fastestInterval = millis; }

    public float getSmallestDisplacement() { return smallestDisplacement; }

    public void setSmallestDisplacement(float meters) { this.smallestDisplacement = meters; }
}
