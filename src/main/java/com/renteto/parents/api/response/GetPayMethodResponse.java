package com.renteto.parents.api.response;

public class GetPayMethodResponse extends BaseResponse {

    public static class PayMethod {
    }
}
