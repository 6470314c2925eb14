/*
 * A flat list of lessons, each with course id and name, avatar, date and hour.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class StudentLessonResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String goods_id;
        public String goods_name;
        /** The child's name. */
        public String name;
        public String avatar;
        public String date;
        public String hour;
    }
}
