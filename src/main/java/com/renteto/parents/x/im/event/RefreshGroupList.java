package com.renteto.parents.x.im.event;

/**
 * 刷新群组列表
 */

public class RefreshGroupList {


}
