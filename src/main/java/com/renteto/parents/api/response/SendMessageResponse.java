package com.renteto.parents.api.response;

public class SendMessageResponse extends BaseResponse {
}
