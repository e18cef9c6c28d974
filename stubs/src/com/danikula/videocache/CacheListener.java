package com.danikula.videocache;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache's CacheListener (library not available here): hears how much of
 * a URL's bytes the stand-in HttpProxyCacheServer has cached, on the main thread.
 */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
