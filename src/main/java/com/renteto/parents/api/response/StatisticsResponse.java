package com.renteto.parents.api.response;

public class StatisticsResponse extends BaseResponse {
}
