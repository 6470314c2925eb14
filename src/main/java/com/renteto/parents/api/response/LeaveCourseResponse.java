/*
 * Holds the list of courses offered for leave, each with goods_id, goods_name and open_date kept
 * as strings under result.data.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class LeaveCourseResponse extends BaseResponse {


    /**
     * result : {"data":[{"goods_id":"ID","goods_name":"课程名称","open_date":"开班日期"},{"goods_id":"ID","goods_name":"课程名称","open_date":"开班日期"}]}
     */
    public ResultBean result;

    public static class ResultBean {
        /**
         * Stays null until it is assigned; no empty list is created here.
         */
        public List<LeaveCourse> data;

        public static class LeaveCourse {
            /**
             * goods_id : ID
             * goods_name : 课程名称
             * open_date : 开班日期
             */

            public String goods_id;
            public String goods_name;
            public String open_date;
        }
    }
}
