/*
 * Order request codes: lesson types 0 to 2, status filters, and Empty at -1.
 */
package com.renteto.parents.x.ui.mine.source;

public class RequestOrderStatus {

    //未知
    public static final int Empty = -1;
    /**
     * The lesson types share 0, 1 and 2 with All, Paid and Paying, so the call position decides
     * which one is meant.
     */
    public static final int AllLesson = 0;
    public static final int lesson = 1;
    public static final int oto = 2;
    //待支付
    public static final int Paying = 2;
    //已支付
    public static final int Paid = 1;
    //退费中
    public static final int Exiting = 6;
    //已退费
    public static final int Exited = 3;
    //已撤单
    public static final int Canceled = 4;
    //全部
    public static final int All = 0;
    //待评价
    public static final int Evaluating = 7;
    //上课中
    public static final int Turned = 8;

}
