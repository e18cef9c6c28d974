package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2's HlsMediaSource (library not available in the version the app calls):
 * holds the stream's URI.
 */
public final class HlsMediaSource implements MediaSource {

    private final Uri mUri;

    private HlsMediaSource(Uri uri) {
        mUri = uri;
    }

    /** Stand-in only: the URI the source was made for. */
    public Uri getUri() {
        return mUri;
    }

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
