package com.obtenex.suspension_trainer.utils;

/**
 * Hears when the images a screen asked to cache are in Fresco's cache.
 */
public interface ImageCacheListener {

    void onImagesCached();
}
