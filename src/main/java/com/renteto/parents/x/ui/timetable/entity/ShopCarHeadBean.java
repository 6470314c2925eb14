package com.renteto.parents.x.ui.timetable.entity;

/**
 * Header of one campus group in the shopping cart, with the group's checked and editing state.
 * The group of expired items has is_overdue "1" and no campus.
 */
public class ShopCarHeadBean {
    public String id;
    public String campus_id;
    public String campus_name;
    public String is_overdue;

    private String name;
    private boolean isChecked;
    private boolean isEditing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }
}
