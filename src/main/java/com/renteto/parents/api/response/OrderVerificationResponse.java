/*
 * Order check result: lists of repeated courses and overdue goods, plus a maximum number held as
 * text.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderVerificationResponse extends BaseResponse {
    public static class ResultBean {
        public List<String> repeat_course;
        public List<String> overdue_goods;
        public String max_number;
    }

    public ResultBean result;
}
