/*
 * Carries one selected id string, stored as given.
 */
package com.renteto.parents.x.event.rx;

/**
 * 选择分数等级事件
 */
public class SelectExamLevelEvent {

    public SelectExamLevelEvent(String id) {
        this.id = id;
    }
    public String id;
}
