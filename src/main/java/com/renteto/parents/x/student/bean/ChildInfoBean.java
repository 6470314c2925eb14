/*
 * Holds one child's profile values as plain strings plus an isFull flag, with a no-argument
 * constructor, an all-argument constructor and a getter and setter for every field.
 * AddChildPresenter reads its name and grade to check input and copies its values into
 * SpsActions.saveChildInfoBean when the view reports a first child. No field is checked or given a
 * default, so any of them may be null.
 */
package com.renteto.parents.x.student.bean;

public class ChildInfoBean {
    private boolean isFull;
    private String studentId;
    private String childName;
    private String avatar;
    private String childSex;
    private String childGrade;
    private String childArea;

    /**
     * String fields are quoted; under Java concatenation a null field prints as childName='null',
     * while isFull prints bare as true or false.
     */
    @Override
    public String toString() {
        return "ChildInfoBean{" +
                "isFull=" + isFull +
                ", studentId='" + studentId + '\'' +
                ", childName='" + childName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", childSex='" + childSex + '\'' +
                ", childGrade='" + childGrade + '\'' +
                ", childArea='" + childArea + '\'' +
                '}';
    }

    public ChildInfoBean() {
    }

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }

    /**
     * Arguments are assigned in declared order; six are Strings, so a caller that swaps two of
     * them still compiles and stores them in the wrong fields.
     */
    public ChildInfoBean(boolean isFull, String studentId, String childName, String avatar, String childSex, String childGrade, String childArea) {
        this.isFull = isFull;
        this.studentId = studentId;
        this.childName = childName;
        this.avatar = avatar;
        this.childSex = childSex;
        this.childGrade = childGrade;
        this.childArea = childArea;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildSex() {
        return childSex;
    }

    public void setChildSex(String childSex) {
        this.childSex = childSex;
    }

    public String getChildGrade() {
        return childGrade;
    }

    public void setChildGrade(String childGrade) {
        this.childGrade = childGrade;
    }

    public String getChildArea() {
        return childArea;
    }

    public void setChildArea(String childArea) {
        this.childArea = childArea;
    }
}
