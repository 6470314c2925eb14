package com.renteto.parents.x.event.rx;

/**
 * 切换了学生的事件
 */
public class ChangeStudentEvent {
}
