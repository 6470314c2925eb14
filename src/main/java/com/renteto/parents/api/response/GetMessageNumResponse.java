/*
 * Holds the unread message count as a string and today's course count as an int.
 */
package com.renteto.parents.api.response;

public class GetMessageNumResponse extends BaseResponse {
    public static class ResultBean {
        public String message_total_unread_number;
        public int today_course;
    }

    public ResultBean result;
}
