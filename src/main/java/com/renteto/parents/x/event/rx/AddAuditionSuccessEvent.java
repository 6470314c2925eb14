package com.renteto.parents.x.event.rx;

/**
 * 增加试听成功事件
 */
public class AddAuditionSuccessEvent {
}
