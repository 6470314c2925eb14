/*
 * Callback with one method that receives a Friend to be added.
 */
package com.renteto.parents.x.im.ui.adapter.listener;

import com.renteto.parents.api.dao.Friend;

public interface AddSelectedStudentListener {
    void addStudent(Friend friend);
}
