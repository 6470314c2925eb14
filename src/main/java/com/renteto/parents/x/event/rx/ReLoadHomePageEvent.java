package com.renteto.parents.x.event.rx;

/**
 * 重新加载主页数据的事件
 */
public class ReLoadHomePageEvent {
}
