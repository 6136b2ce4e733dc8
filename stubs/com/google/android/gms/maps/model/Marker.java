// Stands in for Google Maps' Marker; the code only declares one.
package com.google.android.gms.maps.model;

public final class Marker {
}
