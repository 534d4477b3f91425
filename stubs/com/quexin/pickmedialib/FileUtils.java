package com.quexin.pickmedialib;

import java.io.File;

/**
 * Stand-in for the pick-media library's FileUtils, which no registry serves: mkdirs only.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Creates the folder and its parents; true when it exists afterwards. */
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
