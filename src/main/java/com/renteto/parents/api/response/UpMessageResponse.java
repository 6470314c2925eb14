package com.renteto.parents.api.response;

public class UpMessageResponse extends BaseResponse {
}
