package com.renteto.parents.api.response;

public class RollingDetailResponse extends BaseResponse {

    public static class RollingDetail {
    }
}
