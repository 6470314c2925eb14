/*
 * Holds a page of leave records. total and total_page are ints, followed by records that each hold
 * course, teacher and time details and a nested list of the lessons covered by that leave. Unlike
 * the string paging fields in HotCampusResponse, these paging values are ints, ready for
 * arithmetic such as comparing a page number with total_page.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class LeaveRecordResponse extends BaseResponse {


    /**
     * result : {"total":"12","total_page":"2","data":[{"class_time":"2018-09-07 00:00:00","leave_time":"2018-10-05 00:00:00","reason":"事假","goods_name":"1111","week":"周三","lesson_list":[{"lesson_num":"4","open_date":"2018-10-09 00:00:00","status":1},{"lesson_num":"3","open_date":"2018-10-08 00:00:00","status":1}]},{"class_time":"2018-09-07 00:00:00","leave_time":"2018-10-04 00:00:00","reason":"事假","goods_name":"1111","week":"周三","lesson_list":[{"lesson_num":"4","open_date":"2018-10-09 00:00:00","status":1},{"lesson_num":"3","open_date":"2018-10-08 00:00:00","status":1}]}]}
     */

    public ResultBean result;

    public static class ResultBean {
        /**
         * total : 12
         * total_page : 2
         * data : [{"class_time":"2018-09-07 00:00:00","leave_time":"2018-10-05 00:00:00","reason":"事假","goods_name":"1111","week":"周三","lesson_list":[{"lesson_num":"4","open_date":"2018-10-09 00:00:00","status":1},{"lesson_num":"3","open_date":"2018-10-08 00:00:00","status":1}]},{"class_time":"2018-09-07 00:00:00","leave_time":"2018-10-04 00:00:00","reason":"事假","goods_name":"1111","week":"周三","lesson_list":[{"lesson_num":"4","open_date":"2018-10-09 00:00:00","status":1},{"lesson_num":"3","open_date":"2018-10-08 00:00:00","status":1}]}]
         */

        public int total;
        public int total_page;
        public List<LeaveRecord> data;

        public static class LeaveRecord {
            /**
             * class_time : 2018-09-07 00:00:00
             * leave_time : 2018-10-05 00:00:00
             * reason : 事假
             * goods_name : 1111
             * week : 周三
             * lesson_list : [{"lesson_num":"4","open_date":"2018-10-09 00:00:00","status":1},{"lesson_num":"3","open_date":"2018-10-08 00:00:00","status":1}]
             */

            public String class_time;
            public String start_class_time;
            public String end_class_time;
            public String leave_time;
            public String reason;
            public String goods_name;
            public String week;
            public String teacher_name;
            public String teacher_photo;
            public String campus_address;
            /**
             * The lessons covered by this leave record, in payload order.
             */
            public List<LeaveClass> lesson_list;

            /**
             * One lesson of a leave record, with its own ids, times and an int status that is 1 in
             * the sample. It is a separate type from LeaveClassResponse.ResultBean.LeaveClass and
             * is not Parcelable.
             */
            public static class LeaveClass {
                /**
                 * lesson_num : 4
                 * open_date : 2018-10-09 00:00:00
                 * status : 1
                 */
                public String id;
                public String leave_applies_id;
                public String lesson_id;
                public String start_class_time;
                public String end_class_time;
                /**
                 * An int, so it is compared numerically, while most other fields in this record
                 * are strings.
                 */
                public int status;
                public String lesson_num;
                public String week;
                public String open_date;
            }
        }
    }
}
