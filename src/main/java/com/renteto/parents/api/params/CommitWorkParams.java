/*
 * Packs a homework submission into one object through a chained Builder: its text, the audio and
 * video addresses with their durations, image addresses and the student id. The Builder's params
 * instance is made in its constructor, filled by the setters and returned unchanged by build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class CommitWorkParams extends BaseParams{

    private String homework_id;
    private String content;
    private String audio_url;
    /**
     * Durations stay strings exactly as passed; nothing here checks that they are numbers or
     * converts units.
     */
    private String audio_duration;
    private String video_url;
    private String video_duration;
    /**
     * Holds the caller's list itself, because img() assigns the reference; later edits to that
     * list show up here.
     */
    private List<String> img;
    private String student_id;

    public static class Builder implements BaseBuilder<CommitWorkParams> {

    /**
     * 作业id
     */
    public Builder homework_id(String homework_id){
        params.homework_id = homework_id;
        return this;
    }

    /**
     * 作业内容
     */
    public Builder content(String content){
        params.content = content;
        return this;
    }

    /**
     * 作业语音 语音地址
     */
    public Builder audio_url(String audio_url){
        params.audio_url = audio_url;
        return this;
    }

    /**
     * 语音时长
     */
    public Builder audio_duration(String audio_duration){
        params.audio_duration = audio_duration;
        return this;
    }

    /**
     * 作业视频 视频地址
     */
    public Builder video_url(String video_url){
        params.video_url = video_url;
        return this;
    }

    /**
     * 视频时长
     */
    public Builder video_duration(String video_duration){
        params.video_duration = video_duration;
        return this;
    }

    /**
     * 作业照片 图片地址
     */
    public Builder img(List<String> img){
        params.img = img;
        return this;
    }

    public Builder student_id(String student_id){
        params.student_id = student_id;
        return this;
    }



    /**
     * Declared after the setters but assigned in the constructor, so it is set before any setter
     * can run.
     */
    private final CommitWorkParams params;
    public Builder(){
        this.params = new CommitWorkParams();
    }

    public CommitWorkParams build() {
        return params;
    }

    /**
     * Stores merchant_id on the inherited field and returns the same params object that build
     * returns.
     */
    @Override
    public CommitWorkParams buildWithMerchantId(String merchant_id) {
        params.merchant_id = merchant_id;
        return params;
    }
}
}
