/*
 * Holds an account reply with four string values, currency and diamond each with a lock_
 * counterpart, and no logic.
 */
package com.renteto.parents.api.response;

/**
 * description:学生兑换账户信息
 */
public class studentExchangeAccountResponse extends BaseResponse {

    public ExchangeAccount result;

    public static class ExchangeAccount {
        public String currency;
        public String diamond;
        public String lock_currency;
        public String lock_diamond;
    }
}
