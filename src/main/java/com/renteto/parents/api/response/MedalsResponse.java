/*
 * Carries two counts, medal_num and work_num, as Strings inside result.
 */
package com.renteto.parents.api.response;

public class MedalsResponse extends BaseResponse{

    public ResultBean result;

    public static class ResultBean {
        public String medal_num;
        public String work_num;
    }
}
