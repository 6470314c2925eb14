package com.renteto.parents.api.response;

public class GoodsImgVideoResponse extends BaseResponse {
}
