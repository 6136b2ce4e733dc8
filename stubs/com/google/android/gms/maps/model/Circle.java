// Stands in for Google Maps' Circle: a circle added to the map.
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.getCenter();
        radius = options.getRadius();
    }

    public LatLng getCenter() { return center; }

    public double getRadius() { return radius; }
}
