/*
 * Holds a list of homework entries whose item type is the one declared in ChildWorkResponse, so
 * both responses share that shape.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 作业通知
 */

public class IXiaoWorkResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<ChildWorkResponse.ResultBean.HomeWork> data;
    }
}
