/*
 * ResultBean declares no fields, so result tells only whether it was present.
 */
package com.renteto.parents.api.response;

public class RollingDetailsResponse extends BaseResponse {
    public static class ResultBean {
    }

    public ResultBean result;
}
