/*
 * The result is a Parent object itself, with no wrapper class in between.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;

public class ParentDetailResponse extends BaseResponse {
    public Parent result;
}
