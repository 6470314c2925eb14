package com.renteto.parents.api.response;

public class EditStudentResponse extends BaseResponse {
}
