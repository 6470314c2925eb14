package com.renteto.parents.api.response;

public class OrderVerificationResponse extends BaseResponse {
}
