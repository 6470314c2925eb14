package com.renteto.parents.x.ui.mall.event;

/**
 * Posted on RxBus to have the mall page reload; carries nothing.
 */
public class ReLoadMallEvent {
}
