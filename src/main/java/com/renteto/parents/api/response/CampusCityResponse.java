package com.renteto.parents.api.response;

public class CampusCityResponse extends BaseResponse {

    public static class Result {
    }
}
