package com.renteto.parents.api.response;

public class SearchRegionResponse extends BaseResponse {

    public static class Result {

        public static class Distance {
        }

        public static class Region {
        }
    }
}
