/*
 * Course list with an int total; each entry has images, name, campus, nearest and unit price, all
 * as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class RollingCourseListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public List<RollingCourse> data;

        public static class RollingCourse {
            public String course_imgs;
            public String course_name;
            public String campus_name;
            public String nearest;
            public String unit_price;
        }
    }
}
