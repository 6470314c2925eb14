/*
 * result carries a code, a token and a userId, all strings.
 */
package com.renteto.parents.api.response;

public class GetRongTokenResponse extends BaseResponse {
    public static class ResultBean {
        public String code;
        public String token;
        public String userId;
    }

    public ResultBean result;
}
