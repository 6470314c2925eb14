/*
 * Carries an optional order id; the no-argument constructor leaves orderId null.
 */
package com.renteto.parents.x.event.rx;

/**
 * 评论课程成功的事件
 */
public class CommentOnCourseSuccessEvent {
    public String orderId;
    public CommentOnCourseSuccessEvent(String orderId) {
        this.orderId = orderId;
    }
    public CommentOnCourseSuccessEvent() {
    }
}
