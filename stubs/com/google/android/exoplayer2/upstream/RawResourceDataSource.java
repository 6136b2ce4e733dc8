// Stands in for ExoPlayer's RawResourceDataSource: opens a raw resource by its rawresource:///id URI.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceDataSource {
    private final Context context;
    public Uri uri;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }

    /** Returns the resource's length; throws RawResourceDataSourceException when the URI or the resource is invalid. */
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        uri = dataSpec.uri;
        // No scheme check is made here, so any URI whose last segment parses as an id opens;
        // ExoPlayer's source rejects schemes other than rawresource.
        try (InputStream in = context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()))) {
            return in.available() - dataSpec.position;
        } catch (NumberFormatException | NullPointerException | Resources.NotFoundException | IOException e) {
            throw new RawResourceDataSourceException(e.toString());
        }
    }

    /** Closes the source; as in the real one, the uri is cleared. */
    public void close() throws RawResourceDataSourceException {
        uri = null;
    }

    public static final class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }
    }
}
