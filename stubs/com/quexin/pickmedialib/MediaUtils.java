package com.quexin.pickmedialib;

import java.util.Locale;

/**
 * Stand-in for the pick-media library's MediaUtils, which no registry serves: formatSize only.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Bytes as text in B, KB, MB or GB, e.g. 1536 gives "1.50KB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }
}
