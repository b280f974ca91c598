package com.obtavel.android.util.image;

import java.io.File;

/**
 * Where the app keeps its own cached pictures (inside {@link AppPaths#CACHE_DIR}); the settings
 * screen clears this folder.
 */
public final class ImageCacheConfig {

    public static final String IMAGE_CACHE_DIR = AppPaths.CACHE_DIR + File.separator + "images";

    private ImageCacheConfig() {
    }
}
