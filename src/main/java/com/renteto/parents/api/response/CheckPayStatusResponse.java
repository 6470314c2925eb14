/*
 * The payment status comes back as one raw string in result.
 */
package com.renteto.parents.api.response;

public class CheckPayStatusResponse extends BaseResponse {
    public String result;
}
