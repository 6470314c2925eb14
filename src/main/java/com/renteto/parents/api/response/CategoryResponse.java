package com.renteto.parents.api.response;

public class CategoryResponse extends BaseResponse {

    public static class Result {

        public static class Level0Category {

            public static class Level1Category {

                public static class Level2Category {
                }
            }
        }
    }
}
