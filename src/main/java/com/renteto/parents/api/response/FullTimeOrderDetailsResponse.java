package com.renteto.parents.api.response;

public class FullTimeOrderDetailsResponse extends BaseResponse {
}
