package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (library not available here). It is no
 * proxy: it downloads a URL's bytes into the app's cache folder on a background thread.
 * getProxyUrl gives the cached file's URI once the file is whole and the URL itself until then;
 * getProxyUrl and registerCacheListener start the download when the file is not cached yet.
 * Listeners registered for a URL hear onCacheAvailable on the main thread as the bytes arrive, up
 * to 100 (at once if the file is already whole); unregistering stops it.
 */
public class HttpProxyCacheServer {

    private final File mCacheDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<CacheListener>> mListeners = new HashMap<>();
    private final Set<String> mDownloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        mCacheDir = context.getCacheDir();
    }

    public String getProxyUrl(String url) {
        if (isCached(url)) {
            return Uri.fromFile(getCacheFile(url)).toString();
        }
        startDownload(url);
        return url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        synchronized (mListeners) {
            Set<CacheListener> listeners = mListeners.get(url);
            if (listeners == null) {
                listeners = new HashSet<>();
                mListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
        if (isCached(url)) {
            notifyListeners(getCacheFile(url), url, 100);
        } else {
            startDownload(url);
        }
    }

    public void unregisterCacheListener(CacheListener listener, String url) {
        synchronized (mListeners) {
            Set<CacheListener> listeners = mListeners.get(url);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public void unregisterCacheListener(CacheListener listener) {
        synchronized (mListeners) {
            for (Set<CacheListener> listeners : mListeners.values()) {
                listeners.remove(listener);
            }
        }
    }

    private void startDownload(final String url) {
        synchronized (mDownloading) {
            if (!mDownloading.add(url)) {
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
                synchronized (mDownloading) {
                    mDownloading.remove(url);
                }
            }
        }, "cache " + url).start();
    }

    /**
     * Writes into a ".download" file that is renamed once whole; a failed download leaves nothing
     * behind and reports nothing more.
     */
    private void download(String url) {
        File cacheFile = getCacheFile(url);
        File partFile = new File(cacheFile.getPath() + ".download");
        try {
            URLConnection connection = new URL(url).openConnection();
            long length = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = length > 0 ? (int) Math.min(99, done * 100 / length) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notifyListeners(partFile, url, percent);
                    }
                }
            }
            if (partFile.renameTo(cacheFile)) {
                notifyListeners(cacheFile, url, 100);
            }
        } catch (Exception e) {
            partFile.delete();
        }
    }

    /** Posts to the main thread; a listener unregistered before the post runs hears nothing. */
    private void notifyListeners(final File file, final String url, final int percent) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Set<CacheListener> listeners;
                synchronized (mListeners) {
                    Set<CacheListener> registered = mListeners.get(url);
                    listeners = registered == null ? new HashSet<CacheListener>() : new HashSet<>(registered);
                }
                for (CacheListener listener : listeners) {
                    listener.onCacheAvailable(file, url, percent);
                }
            }
        });
    }

    /** The cache file is named by the MD5 of the URL, keeping the URL's file extension. */
    private File getCacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            name = String.valueOf(url.hashCode());
        }
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null && path.lastIndexOf('.') > 0) {
            name += path.substring(path.lastIndexOf('.'));
        }
        return new File(mCacheDir, name);
    }
}
