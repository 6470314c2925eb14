package com.renteto.parents.x.im.entity;

/**
 * The course the course picker page answers with (JSON).
 */
public class CourseEntity {

    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String title;
}
