// Stands in for ExoPlayer's DummyExoMediaDrm.
package com.google.android.exoplayer2.drm;

public final class DummyExoMediaDrm implements ExoMediaDrm {
}
