/*
 * Holds a verification-code reply: result pairs an sms_key string with a Core object giving
 * expired_at, key and message, all as strings.
 */
package com.renteto.parents.api.response;

public class VerificationCodeResponse extends BaseResponse {


    /**
     * core : {"expired_at":1495774216735,"key":"441251","message":"验证码将在60秒后失效"}
     * sms_key : SMS_KEY_PLACEHOLDER
     */

    public Result result;

    public static class Core {
        /**
         * expired_at : 1495774216735
         * key : 441251
         * message : 验证码将在60秒后失效
         */

        public String expired_at;
        public String key;
        public String message;
    }

    public static class Result {
        public Core core;
        public String sms_key;
    }
}
