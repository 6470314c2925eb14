package com.renteto.parents.api.response;

public class FinishLiveStreamResponse extends BaseResponse {

    public static class Result {

        public static class Data {
        }
    }
}
