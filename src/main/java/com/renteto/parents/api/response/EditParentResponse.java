/*
 * Reply to a parent edit, with result as a bare string.
 */
package com.renteto.parents.api.response;

public class EditParentResponse extends BaseResponse {
    public String result;
}
