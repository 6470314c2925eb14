package com.renteto.parents.api.response;

public class QuitGroupResponse extends BaseResponse {
}
