package com.quexin.pickmedialib;

/**
 * Stand-in for the pick-media library's MediaModel, which no registry serves: one photo or video
 * on the phone. type 1 is a photo, 2 a video; duration is the video's length as text.
 */
public class MediaModel {
    private final String path;
    private final long size;
    private final int type;
    private final String duration;

    public MediaModel(String path, long size, int type, String duration) {
        this.path = path;
        this.size = size;
        this.type = type;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getSizeText() {
        return MediaUtils.formatSize(size);
    }

    public int getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }
}
