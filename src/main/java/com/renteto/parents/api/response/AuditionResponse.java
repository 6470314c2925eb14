package com.renteto.parents.api.response;

public class AuditionResponse extends BaseResponse {
}
