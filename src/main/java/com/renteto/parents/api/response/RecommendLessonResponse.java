package com.renteto.parents.api.response;

public class RecommendLessonResponse extends BaseResponse {
}
