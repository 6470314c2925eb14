package com.renteto.parents.api.response;

public class OnLineLiveStreamResponse extends BaseResponse {

    public static class Result {

        public static class Data {
        }
    }
}
