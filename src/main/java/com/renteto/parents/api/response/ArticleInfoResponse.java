/*
 * result is a plain list of articles, each known only by its name.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ArticleInfoResponse extends BaseResponse {
    public List<ArticleInfo> result;

    public static class ArticleInfo {
        public String name;
    }
}
