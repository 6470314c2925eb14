package com.renteto.parents.api.response;

public class AreaResponse extends BaseResponse {

    public static class AreaBean {

        public static class Province {

            public static class City {

                public static class County {
                }
            }
        }
    }
}
