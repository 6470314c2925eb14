/*
 * Response whose result is carried as one plain string.
 */
package com.renteto.parents.api.response;

public class AddMyAcquaintancesResponse extends BaseResponse {

    public String result;
}
