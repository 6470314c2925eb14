package com.renteto.parents.x.im.entity;

/**
 * page_param of the teacher page opened from a card message. With Gson's default naming, the JSON
 * keys are user_id and merchant_id.
 */
public class TeacherDetailEntity {

    private String user_id;
    private String merchant_id;

    public TeacherDetailEntity(String user_id, String merchant_id) {
        this.user_id = user_id;
        this.merchant_id = merchant_id;
    }
}
