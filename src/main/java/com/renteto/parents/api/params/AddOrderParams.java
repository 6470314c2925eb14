/*
 * Describes an order with student, parent, goods ids, coupon, quantity, total price, renewal and
 * verification flags, works name and teacher, and a signature image URL. It also holds campus,
 * time, class type and a date range. Fields are public strings except goods_id. The Builder fills
 * one instance through chained setters and returns it from build or buildWithMerchantId, leaving
 * unset fields null.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddOrderParams extends BaseParams {

    public String student_id;
    public String parent_id;
    public String student_name;
    /**
     * The only list field; every other value is a single string.
     */
    public List<String> goods_id;
    public String coupon_id;
    public String purchase_number;
    /**
     * Kept as text, so any number formatting is up to the caller; nothing here parses or checks
     * it.
     */
    public String total_price;
    public String is_renewal;
    public String course_order_id;
    public String works_name;
    public String works_teacher_id;
    public String autograph_img_url;
    public String campus_id;
    public String current_time;
    public String class_type;
    public String start_date;
    public String end_date;
    public String is_verification;
    public String from_limit;


    public static class Builder implements BaseBuilder<AddOrderParams> {
        /**
         * Shared by every setter and returned by build, so reusing the builder for a second order
         * also changes the first object returned.
         */
        private final AddOrderParams params = new AddOrderParams();

        public Builder from_limit(String from_limit) {
            params.from_limit = from_limit;
            return this;
        }

        public Builder worksName(String worksName) {
            params.works_name = worksName;
            return this;
        }


        public Builder worksTeacherId(String worksTeacherId) {
            params.works_teacher_id = worksTeacherId;
            return this;
        }


        public Builder start_date(String startDate) {
            params.start_date = startDate;
            return this;
        }


        public Builder campus_id(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder current_time(String current_time) {
            params.current_time = current_time;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder purchaseNumber(String purchaseNumber) {
            params.purchase_number = purchaseNumber;
            return this;
        }


        public Builder classType(String classType) {
            params.class_type = classType;
            return this;
        }


        public Builder endDate(String endDate) {
            params.end_date = endDate;
            return this;
        }


        public Builder couponId(String couponId) {
            params.coupon_id = couponId;
            return this;
        }


        public Builder isRenewal(String isRenewal) {
            params.is_renewal = isRenewal;
            return this;
        }


        public Builder course_order_id(String courseOrderId) {
            params.course_order_id = courseOrderId;
            return this;
        }


        public Builder autograph_img_url(String autographImgUrl) {
            // Stores the image URL string unchanged; no URL check is made.
            params.autograph_img_url = autographImgUrl;
            return this;
        }


        public Builder isVerification(String isVerification) {
            params.is_verification = isVerification;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }


        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }

        public Builder totalPrice(String totalPrice) {
            params.total_price = totalPrice;
            return this;
        }


        public Builder goodsId(List<String> goodsId) {
            // Stores the caller's list itself, so items added to it later also appear in goods_id.
            params.goods_id = goodsId;
            return this;
        }

        public AddOrderParams build() {
            return params;
        }

        @Override
        public AddOrderParams buildWithMerchantId(String merchantId) {
            // Sets merchant_id from BaseParams and returns the same object that build would.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
