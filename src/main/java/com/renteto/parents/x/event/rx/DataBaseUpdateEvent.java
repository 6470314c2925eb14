/*
 * Wraps the updated User record in a public field set by the constructor.
 */
package com.renteto.parents.x.event.rx;

import com.renteto.parents.api.dao.User;

/**
 * 数据库更新的事件
 */
public class DataBaseUpdateEvent {
    public DataBaseUpdateEvent(User updateEntity) {
        this.updateEntity = updateEntity;
    }

    public User updateEntity;
}
