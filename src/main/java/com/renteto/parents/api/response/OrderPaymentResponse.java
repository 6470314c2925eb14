/*
 * Holds the result of paying for an order: a serial number, a data string and a nested block of
 * signed request fields.
 */
package com.renteto.parents.api.response;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String serial_number;
        public String data;
        public DataBean weixin_data;

        public static class DataBean {
            public String partnerid;
            public String prepayid;
            @SerializedName("package")
            public String packageX;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
