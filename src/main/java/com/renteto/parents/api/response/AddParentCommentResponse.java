package com.renteto.parents.api.response;

public class AddParentCommentResponse extends BaseResponse {
}
