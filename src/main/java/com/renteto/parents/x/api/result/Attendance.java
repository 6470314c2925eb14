/*
 * Holds one attendance record as plain fields with a getter and setter for each; no method here
 * computes, converts or checks anything. Field names and accessor names both keep their snake_case
 * underscores. Flags and ids are Strings that stay null until set, while total_amount, real_amount
 * and status are primitives that read 0 until set.
 */
package com.renteto.parents.x.api.result;

public class Attendance {

    /**
     * String flag, so tests need equals rather than ==; the lesson sample in ChildCourseResult
     * shows the value Y.
     */
    private String is_finished;
    private String class_time;
    private String teacher_name;
    private String open_date;

    /**
     * Primitive float: 0.0 until set, so an absent amount and a real zero look the same; float
     * rounding applies, e.g. 0.1f is really about 0.1000000015.
     */
    private float total_amount;
    private String is_online;
    /**
     * A String here, while the lesson entity in ChildCourseResult holds is_confirm as an int, so
     * values from the two types need converting before comparison.
     */
    private String is_confirm;
    private float real_amount;
    /**
     * Int status that reads 0 when never set, so 0 can't be told apart from missing.
     */
    private int status;
    private String student_id;
    private String class_evaluation;
    private String is_delete;
    private String is_usable;
    private String class_performance;
    private String order_id;
    /**
     * Unlike total_amount and real_amount this amount is a String; arithmetic with the others
     * needs parsing first, which can fail on null or non-numeric text.
     */
    private String discount_amount;
    private String creator_id;
    private String modified;
    private String platform_id;
    private String created;
    private String name;
    private String goods_id;
    private String attendance_id;
    private String merchant_id;
    private String lesson_id;
    private String lesson_num;
    private String modifier_id;
    private String parent_id;

    /**
     * Returns the stored text unchanged; null if setIs_finished was never called.
     */
    public String getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(String is_finished) {
        this.is_finished = is_finished;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    /**
     * Stores the float as given; no rounding or range check, so negative amounts are kept.
     */
    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public void setReal_amount(float real_amount) {
        this.real_amount = real_amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setClass_evaluation(String class_evaluation) {
        this.class_evaluation = class_evaluation;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public void setClass_performance(String class_performance) {
        this.class_performance = class_performance;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    /**
     * No relation to total_amount or discount_amount is enforced; the value is whatever was set.
     */
    public float getReal_amount() {
        return real_amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getClass_evaluation() {
        return class_evaluation;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getIs_usable() {
        return is_usable;
    }

    public String getClass_performance() {
        return class_performance;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Returns the discount as text; callers parse it themselves.
     */
    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getModified() {
        return modified;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public String getCreated() {
        return created;
    }

    public String getName() {
        return name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getAttendance_id() {
        return attendance_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public String getModifier_id() {
        return modifier_id;
    }

    /**
     * Like every getter here, it returns the field with no copy or default.
     */
    public String getParent_id() {
        return parent_id;
    }
}
