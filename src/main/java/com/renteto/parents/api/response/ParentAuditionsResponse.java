package com.renteto.parents.api.response;

public class ParentAuditionsResponse extends BaseResponse {

    public static class Result {

        public static class Audition {
        }
    }
}
