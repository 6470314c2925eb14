/*
 * Carries an optional student id; the no-argument constructor leaves it null.
 */
package com.renteto.parents.x.homework.event;

public class ChildRefreshEvent {
    public ChildRefreshEvent(String studentId) {
        this.studentId=studentId;
    }

    public ChildRefreshEvent() {

    }

    public String studentId;

}
