package com.renteto.parents.api.response;

public class ParentDetailResponse extends BaseResponse {
}
