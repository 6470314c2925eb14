/*
 * Reply to an acquaintance edit, with result as a bare string.
 */
package com.renteto.parents.api.response;

public class EditMyAcquaintancesResponse extends BaseResponse {
    public String result;
}
