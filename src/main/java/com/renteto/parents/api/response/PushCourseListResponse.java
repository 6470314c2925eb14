package com.renteto.parents.api.response;

public class PushCourseListResponse extends BaseResponse {
}
