// Stands in for Google Maps' CircleOptions: keeps the center and radius the code reads back.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng center;
    private double radius;

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions radius(double radius) { this.radius = radius; return this; }

    /**
     * These color and width setters ignore their argument; the Maps CircleOptions keeps them for
     * its getters.
     */
    public CircleOptions strokeColor(int color) { return this; }

    public CircleOptions fillColor(int color) { return this; }

    public CircleOptions strokeWidth(float width) { return this; }

    public LatLng getCenter() { return center; }

    public double getRadius() { return radius; }
}
