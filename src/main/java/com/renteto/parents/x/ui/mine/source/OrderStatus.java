/*
 * Integer status codes in three groups: order codes with the _order suffix, a second order set
 * without it, and sub-order codes in the nested class. The groups reuse the same numbers with
 * different meanings, so a code must be read against its own group.
 */
package com.renteto.parents.x.ui.mine.source;

public class OrderStatus {

    //支付状态
    public static final int Paied_order=1;
    public static final int Paying_order=5;

    public static final int AddSub_order=2;
    //成单
    public static final int Success_order=4;
    //转签
    public static final int TransitTelegram_order=3;
    //撤单
    public static final int Canceled_order=6;
    //退费中
    public static final int BriefReport_order=7;
    //已退费
    public static final int Exited_order=8;


    //待支付
    public static final int Paying=2;
    //已支付
    public static final int Paied=1;
    //退费中
    public static final int Exited=3;
    /**
     * Here Canceled is 4, while Canceled_order is 6.
     */
    public static final int Canceled=4;
    public static final int Success=5;
    //已关闭
    public static final int Closed=6;
    public static final int InHand=7;

    /**
     * A String, not an int, so it is matched as the text "1".
     */
    public static final String is_plan="1";


    public static class SubOrderStatus{
        //支付中
        public static final int Paying=1;
        //支付完成
        public static final int Paied=2;
        //退费中
        public static final int Exited=3;
        //已转让
        public static final int Turned=4;
        //已退款
        public static final int Canceled=5;
        //退款审核中
        public static final int Exiting=6;
        //评价中
        public static final int Evaluating=7;
        //上课中
        public static final int InHand=8;

    }

}
