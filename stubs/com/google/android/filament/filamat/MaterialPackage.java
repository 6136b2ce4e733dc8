// Stands in for Filament's MaterialPackage: the built material and whether the build succeeded.
package com.google.android.filament.filamat;

import java.nio.ByteBuffer;

public class MaterialPackage {
    private final ByteBuffer buffer;
    private final boolean valid;

    MaterialPackage(ByteBuffer buffer, boolean valid) {
        this.buffer = buffer;
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
