// Stand-in for the PictureSelector library (com.luck.picture.lib): one picked photo, video or
// audio file. Items sort in the order they were picked.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable, Comparable<LocalMedia> {

    private String path;
    private String compressPath;
    private String pictureType;
    private int mediaType;
    private long duration;
    private boolean compressed;
    private long position;

    public LocalMedia() {
    }

    /**
     * @param mediaType   1 image, 2 video, 3 audio
     * @param pictureType the MIME type, e.g. "image/jpeg"
     */
    public LocalMedia(String path, long duration, int mediaType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mediaType = mediaType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The compressed copy; null unless compression was asked for. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** 1 image, 2 video, 3 audio. */
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /** Length of a video or audio in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public int compareTo(LocalMedia other) {
        return position < other.position ? -1 : (position == other.position ? 0 : 1);
    }
}
