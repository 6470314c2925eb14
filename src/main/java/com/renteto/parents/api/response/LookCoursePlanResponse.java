/*
 * Holds a list of Result entries behind plain getters and setters, added to whatever BaseResponse
 * carries. Each Result is a flat set of String values describing one lesson of a course plan. No
 * field is parsed or checked here, so callers decide what each string means.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class LookCoursePlanResponse extends BaseResponse {
    /**
     * Stays null, not an empty list, until setResult is called, so readers must handle null before
     * iterating.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Every field is a String, including status-like and numeric ones such as live_status,
     * lesson_num and is_finished, so comparisons need equals and any arithmetic needs an explicit
     * parse by the caller.
     */
    public static class Result{
        private String live_status;          //直播状态
        private String lesson_id;            //课程id
        private String lesson_num;           //第几讲
        private String replay_url;           //播放url
        private String recordpath;           //是否有回放
        private String serial;               //三分屏直播的zhibo_id
        private String is_finished;
        private String live_category;        //直播类型
        private String unit_name;

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(String lesson_num) {
            this.lesson_num = lesson_num;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public void setReplay_url(String replay_url) {
            this.replay_url = replay_url;
        }
        public String getRecordpath() {
            return recordpath;
        }

        public void setRecordpath(String recordpath) {
            this.recordpath = recordpath;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getIs_finished() {
            return is_finished;
        }

        public void setIs_finished(String is_finished) {
            this.is_finished = is_finished;
        }
        public String getLive_category() {
                return live_category;
        }
        public void setLive_category(String live_category) {
                this.live_category = live_category;
        }

        public String getUnit_name() {
                return unit_name;
        }

        public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
        }
    }
}
