package com.renteto.parents.api.response;

public class RollingDetailsResponse extends BaseResponse {
}
