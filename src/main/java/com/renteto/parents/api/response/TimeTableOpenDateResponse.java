package com.renteto.parents.api.response;

public class TimeTableOpenDateResponse extends BaseResponse {
}
