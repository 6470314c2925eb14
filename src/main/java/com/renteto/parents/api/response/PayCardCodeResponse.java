/*
 * Read-only result with one string, thpinfo, reached through getResult().getThpinfo(); no setter
 * assigns it.
 */
package com.renteto.parents.api.response;

public class PayCardCodeResponse extends BaseResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String thpinfo;
        public String getThpinfo() { return thpinfo; }
    }
}
