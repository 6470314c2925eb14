/*
 * A reply whose result holds a total and a list of media items shaped like
 * CampusDetailResponse.Result.Media.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsImgVideoResponse extends BaseResponse {
    public static class Result {
        public int total;
        public List<CampusDetailResponse.Result.Media> data;
    }

    public Result result;
}
