package com.renteto.parents.x.im.entity;

/**
 * The course the course picker page answers with (JSON).
 */
public class CourseEntity {

    public String goods_id;
    public String goods_name;
    public String goods_img;
    public String title;
}
