// Stands in for Filament's Float4 vector.
package com.google.android.filament.utils;

public final class Float4 {
    private final float y, w;

    /**
     * x and z are dropped here; Filament's Float4 keeps all four components.
     */
    public Float4(float x, float y, float z, float w) {
        this.y = y;
        this.w = w;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }
}
