/*
 * Builds the image cache directory path under the external storage root, without creating the
 * directory.
 */
package com.norlerel.shopping.utils;

import android.os.Environment;

/**
 * 文件路径
 */
public class FileUtils {
    public static String getImageCachePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/shopping/imageCache";
    }
}
