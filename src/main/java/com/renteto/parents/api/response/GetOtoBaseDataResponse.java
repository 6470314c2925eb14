package com.renteto.parents.api.response;

public class GetOtoBaseDataResponse extends BaseResponse {

    public static class Result {

        public static class Grade {
        }
    }
}
