package com.renteto.parents.api.response;

public class DissolveGroupResponse extends BaseResponse {
}
