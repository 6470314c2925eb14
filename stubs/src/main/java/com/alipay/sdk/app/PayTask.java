// Stand-in for the Alipay SDK's PayTask. No payment is ever made here: payV2 answers that the
// payment was not completed (resultStatus "6001", cancelled by the user), which the app's
// AliPay / aLiPayResult code treats as not paid. Only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String NOT_PAID = "6001";

    private static volatile String resultStatusForTests = NOT_PAID;

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with the map the app reads: "resultStatus", "result" and "memo". The order
     * string is not used.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatusForTests);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(resultStatusForTests) ? "not paid" : "");
        return result;
    }

    /**
     * For tests only: the resultStatus that payV2 answers from now on; null brings back the
     * not-paid answer.
     */
    public static void setResultStatusForTests(String resultStatus) {
        resultStatusForTests = resultStatus == null ? NOT_PAID : resultStatus;
    }
}
