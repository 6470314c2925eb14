/*
 * Holds payment constants as strings: platform codes "1" to "4", payment-method codes, three
 * WeChat app IDs and two URL constants. Apart from the final IDs and URLs, the fields are public
 * static and non-final, so any caller can reassign them.
 */
package com.renteto.parents.x.config;

/**
 * 支付参数配置管理
 */

public class PayConfig {

    /**
     * 支付平台
     */
    public static String PLATFORM_APP = "1";
    public static String PLATFORM_H5 = "2";
    public static String MINI_PROGRAM_PAY = "3";
    public static String CODE_PAY = "4";

    /**
     * 支付方式：1支付宝 2微信支付
     */
    public static String ALI_PAY = "1";
    /**
     * The method codes "1" and "2" reuse the same values as the platform codes, so a code is only
     * meaningful when compared against its own group.
     */
    public static String WECHAT_PAY = "2";

    /* *
     * AliPay
     */
    public static String ALI_PAY_CALL_BACk = "";
    /**
     * Both AliPay callback fields start empty, and nothing in this class sets them.
     */
    public static String ALI_PAY_CALL_BACK_PAID = "";

    /**
     * 微信支付的appid
     */
    public static final String JERRY_APP_ID = "YOUR_WECHAT_APP_ID_1";
    public static final String HXIANG_APP_ID = "YOUR_WECHAT_APP_ID_2";
    public static final String JIAYI_APP_ID = "YOUR_WECHAT_APP_ID_3";

    public static final String CMBUrl_Debug = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
    public static final String CMBUrl_Online = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";


}
