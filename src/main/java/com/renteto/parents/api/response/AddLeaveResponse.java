/*
 * Response whose result is a single boolean, which is false until set.
 */
package com.renteto.parents.api.response;

public class AddLeaveResponse extends BaseResponse {

    public boolean result;

}
