package com.renteto.parents.api.response;

public class CancelAuditionResponse extends BaseResponse {
}
