/*
 * Holds a paged campus listing: total and total_page as strings, and data as a list of campus
 * entries with an id, name, sort value and address.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HotCampusResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        /**
         * total : 11
         * total_page : 3
         */

        public String total;
        /**
         * The paging counts are strings, such as total "11" over total_page "3", so they need
         * parsing before any page arithmetic.
         */
        public String total_page;
        public List<HotCampus> data;

        public static class HotCampus {
            /**
             * campus_id : 156
             * name : ZWCZM测试寄存校区1
             * logo :
             * recommend_sort : 0
             * fans_num : 2179
             * teacher_num : 11
             * alumnus_num : 486
             * watch_num : 2180
             * is_watch : 3
             * is_defualt : 0
             */

            public String campus_id;
            public String name;
            public String recommend_sort;
            public String address;
        }
    }
}
