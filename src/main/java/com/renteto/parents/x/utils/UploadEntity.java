package com.renteto.parents.x.utils;

import java.util.List;

/**
 * What a homework upload sent to the file store: the object keys of its images, videos and
 * audios, the video duration and the audio length (seconds).
 */
public class UploadEntity {
    private List<String> imgs;
    private List<String> videos;
    private List<String> audios;
    private int duration;
    private long audioLength;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public List<String> getAudios() {
        return audios;
    }

    public void setAudios(List<String> audios) {
        this.audios = audios;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(long audioLength) {
        this.audioLength = audioLength;
    }
}
