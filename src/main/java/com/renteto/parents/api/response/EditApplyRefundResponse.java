package com.renteto.parents.api.response;

public class EditApplyRefundResponse extends BaseResponse {
}
