/*
 * Deprecated message holder with a preset title and text; its date defaults to the moment of
 * construction.
 */
package com.renteto.parents.x.ui.homepage.entity;

import java.util.Date;

/**
 * 功能：首页消息模型
 */
@Deprecated
public class MessageModel {
    public String title = "出清";
    public String value = "出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清出清";
    public Date   date  = new Date();
}
