package com.renteto.parents.api.response;

public class CampusDetailResponse extends BaseResponse {

    public static class Result {

        public static class Banner {
        }

        public static class Media {
        }
    }
}
