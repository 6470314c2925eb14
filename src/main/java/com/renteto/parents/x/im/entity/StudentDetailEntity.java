/*
 * Holds a student id, merchant id and isTeacher string, with getters and setters.
 * StudentDetailMessageItemProvider serializes it with Gson, so the field names student_id,
 * merchant_id and isTeacher become the JSON keys placed in the page URL.
 */
package com.renteto.parents.x.im.entity;

public class StudentDetailEntity {

    private String student_id;
    private String merchant_id;
    private String isTeacher;

    public StudentDetailEntity(String student_id, String merchant_id, String isTeacher) {

        this.student_id = student_id;
        this.merchant_id = merchant_id;
        this.isTeacher = isTeacher;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
    }
}
