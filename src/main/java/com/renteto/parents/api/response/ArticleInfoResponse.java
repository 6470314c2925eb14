package com.renteto.parents.api.response;

public class ArticleInfoResponse extends BaseResponse {

    public static class ArticleInfo {
    }
}
