/*
 * Describes an order list query: student, date range, class type, renewal flag, a course order id,
 * a current time value and a list of goods ids. The nested Builder fills these into one shared
 * instance that build() or buildWithMerchantId() returns.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class OrderListParams extends BaseParams {

    public String student_id;

    public String start_date;

    public String end_date;

    public String class_type;

    public String is_renewal;

    public String course_order_id;

    public String current_time;

    /**
     * Unlike the other fields this is a list. The Builder stores the caller's list reference as
     * given, so changes the caller makes to that list afterwards show up here.
     */
    public List<String> goods_id;




    public static class Builder implements BaseBuilder<OrderListParams> {
        private final OrderListParams params = new OrderListParams();

        public Builder start_date(String start_date) {
            params.start_date = start_date;
            return this;
        }

        public Builder course_order_id(String course_order_id){
            params.course_order_id=course_order_id;
            return this;
        }

        public Builder current_time(String current_time){
            params.current_time=current_time;
            return this;
        }

        /**
         * A null list is stored as null, and an empty list stays empty rather than being dropped.
         */
        public Builder goodsId(List<String> goods_id){
            params.goods_id=goods_id;
            return this;
        }

        public Builder is_renewal(String is_renewal){
            params.is_renewal=is_renewal;
            return this;
        }


        public Builder class_type(String class_type){
            params.class_type=class_type;
            return this;
        }

        public Builder endDate(String end_date){
            params.end_date=end_date;
            return this;
        }

        public Builder studentId(String student_id){
            params.student_id=student_id;
            return this;
        }

        public OrderListParams build() {
            return params;
        }

        @Override
        public OrderListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
