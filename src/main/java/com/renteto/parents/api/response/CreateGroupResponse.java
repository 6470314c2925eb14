package com.renteto.parents.api.response;

public class CreateGroupResponse extends BaseResponse {

    public static class ResultBean {

        public static class GroupBean {
        }
    }
}
