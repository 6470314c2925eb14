/*
 * Reply for full-time order details; its ResultBean declares no fields.
 */
package com.renteto.parents.api.response;

public class FullTimeOrderDetailsResponse extends BaseResponse {
    public static class ResultBean {
    }

    public ResultBean result;
}
