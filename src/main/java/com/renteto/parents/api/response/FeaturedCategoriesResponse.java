package com.renteto.parents.api.response;

public class FeaturedCategoriesResponse extends BaseResponse {
}
