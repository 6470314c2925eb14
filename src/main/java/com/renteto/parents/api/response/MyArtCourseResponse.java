/*
 * Pages of course enrolments: result holds totals and a list of ArtCourseBean, each with
 * class-hour tallies for one order and a class_list of the sessions under it.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MyArtCourseResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public int total;
        public int total_page;

        public List<ArtCourseBean> data;

        public static class ArtCourseBean {
            /**
             * is_receive is an int that defaults to 0, while the class-hour tallies beside it are
             * Strings.
             */
            public int is_receive;
            public String date;
            public String order_id;
            public String surplus_class_hour;
            public String enrolment_class_hour;
            public String consume_class_hour;
            public String turn_class_hour;

            public List<ArtCourse> class_list;

            public static class ArtCourse {
                public String goods_name;
                public String date_time;
                public String week;
                public String address;
                public String teacher_name;
                public String sub_order_id;
                public String goods_id;
                /** 申请退   换  审核通过*/
                public List<String> order_status;
                /**退   换 */
                public List<String> class_status;
                /**
                 * Each session carries its own order_id next to sub_order_id, separate from the
                 * order_id on the enclosing ArtCourseBean.
                 */
                public String order_id;
                public String use_class_hour;
            }
        }
    }
}
