package com.renteto.parents.x.config;

/**
 * 微信小程序发布参数配置
 */

public class MiniProgramConfig {

    /*
     * 小程序原始ID
     */
    public static final String ORIGINAL_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";

    /**
     * 订单列表路径
     */
    public static final String TO_ORDER_LIST = "0";

    /**
     * 发票列表路径
     */
    public static final String TO_INVOICE_LIST = "1";
}
