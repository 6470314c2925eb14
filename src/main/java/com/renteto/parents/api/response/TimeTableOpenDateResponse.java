/*
 * A list of strings held in result.data.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TimeTableOpenDateResponse extends BaseResponse {
    public static class ResultBean {
        public List<String> data;
    }

    public ResultBean result;
}
