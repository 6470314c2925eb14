/*
 * Reply to editing a refund application; result carries one status string.
 */
package com.renteto.parents.api.response;

public class EditApplyRefundResponse extends BaseResponse {
    public static class ResultBean {
        public String status;
    }

    public ResultBean result;
}
