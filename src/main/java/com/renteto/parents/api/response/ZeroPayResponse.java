package com.renteto.parents.api.response;

public class ZeroPayResponse extends BaseResponse {
}
