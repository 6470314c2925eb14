/*
 * Response wrapper whose result is a list, not a single object, of home messages, each tied to a
 * student and a goods item.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HomeMessageResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String push_alert;
        public String student_id;
        public String goods_id;
        public String title;
        public String goods_name;
    }
}
