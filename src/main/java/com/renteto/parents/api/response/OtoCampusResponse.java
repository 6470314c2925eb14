package com.renteto.parents.api.response;

public class OtoCampusResponse extends BaseResponse {

    public static class ResultBean {

        public static class Campus {
        }
    }
}
