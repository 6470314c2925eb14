/*
 * Response wrapper whose result carries a single integer, audition.
 */
package com.renteto.parents.api.response;

public class HomeNoticeResponse extends BaseResponse {

    public Notice result;

    public static class Notice {
        public int audition;
    }
}
