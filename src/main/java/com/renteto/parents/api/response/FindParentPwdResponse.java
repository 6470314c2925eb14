package com.renteto.parents.api.response;

public class FindParentPwdResponse extends BaseResponse {
}
