/*
 * Holds one chat group member as eight public strings. It can be built directly from one result
 * entry of the group user query, which copies that entry's eight same-named fields in constructor
 * order. Unlike Friend and City, it does not implement Parcelable, so it cannot be passed as a
 * Parcelable Intent extra.
 */
package com.renteto.parents.api.dao;

import com.renteto.parents.api.response.QueryGroupUserResponse;

/**
 * A member of a chat group. duty_type "1" and "3" mark the group's staff; students names the
 * member's children. Its fields are public, like those of Groups.
 */
public class GroupMember {
    /**
     * Because the fields are public and also have getters and setters, code can change them either
     * way, and both paths read and write the same storage.
     */
    public String id;
    public String group_id;
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String user_type;
    public String duty_type;
    public String students;

    public GroupMember(String id, String group_id, String user_id, String user_name, String user_avatar, String user_type, String duty_type, String students) {
        this.id = id;
        this.group_id = group_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.user_type = user_type;
        this.duty_type = duty_type;
        this.students = students;
    }

    public GroupMember() {
    }

    /**
     * Reads member's fields directly without a null check, so a null member throws
     * NullPointerException. The values are passed in the eight-parameter constructor's order: id,
     * group_id, user_id, user_name, user_avatar, user_type, duty_type, students.
     */
    public GroupMember(QueryGroupUserResponse.ResultBean member) {
        this(member.id, member.group_id, member.user_id, member.user_name, member.user_avatar,
                member.user_type, member.duty_type, member.students);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return this.user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getDuty_type() {
        return this.duty_type;
    }

    public void setDuty_type(String duty_type) {
        this.duty_type = duty_type;
    }

    public String getStudents() {
        return this.students;
    }

    public void setStudents(String students) {
        this.students = students;
    }
}
