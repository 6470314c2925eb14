package com.renteto.parents.api.response;

public class OrganizationResponse extends BaseResponse {

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
