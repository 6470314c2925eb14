package com.renteto.parents.api.response;

import java.util.List;

public class HotCourseResponse extends BaseResponse {

    /**
     * result is the bare list of courses.
     */
    public List<HotCourse> result;

    /**
     * One hot course. mall_cost is a price string like "0.00", and type is a code held as a
     * string.
     */
    public static class HotCourse {
        /**
         * goods_id : 360
         * type : 3
         * name : 中级无机化学
         * alias : 无机化学中级
         * learn_time : 7
         * brief : fefefefsfef
         * mall_cost : 0.00
         * limit_amount : 20
         * goods_num : 1
         * personnum : 1
         * stime : 2019-01-29 10:51:30
         * etime : 2019-02-28 10:51:30
         * join_num : 0
         * status : 4
         * campus_id : 156
         */

        public String goods_id;
        public String type;
        public String name;
        public String avatar;
        public String mall_cost;
    }
}
