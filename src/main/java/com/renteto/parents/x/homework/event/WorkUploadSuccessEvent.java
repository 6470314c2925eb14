/*
 * Carries an optional work type string; the no-argument constructor leaves it null.
 */
package com.renteto.parents.x.homework.event;

public class WorkUploadSuccessEvent {
    public WorkUploadSuccessEvent(String workType) {
        this.workType=workType;
    }

    public WorkUploadSuccessEvent() {

    }

    public String workType;

}
