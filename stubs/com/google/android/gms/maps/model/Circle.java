// Stands in for Google Maps' Circle: a circle added to the map.
package com.google.android.gms.maps.model;

public final class Circle {
}
