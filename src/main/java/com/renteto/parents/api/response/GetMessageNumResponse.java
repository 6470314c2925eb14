package com.renteto.parents.api.response;

public class GetMessageNumResponse extends BaseResponse {
}
