/*
 * Builds teacher comment query parameters. Each setter puts one string filter into conditions
 * under a fixed key, and pageInfo puts paging values into page_infos. The Builder owns one params
 * object and returns it from every build method. The merchant can be set in three ways: merchantId
 * and buildWithDefaultMerchantId write the conditions entry, while buildWithMerchantId sets only
 * the inherited merchant_id field and leaves conditions as it is.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class TeacherCommentsParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeacherCommentsParams> {
        private final TeacherCommentsParams params = new TeacherCommentsParams();

        /**
         * The maps are created up front so setters never meet null; passing null to a setter
         * stores that key with a null value rather than leaving the key out.
         */
        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }



        public TeacherCommentsParams build() {
            return params;
        }


        public Builder lessonId(String value) {
            params.conditions.put("lesson_id", value);
            return this;
        }

        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        public Builder studentId(String value) {
            params.conditions.put("student_id", value);
            return this;
        }

        public Builder goodsId(String value) {
            params.conditions.put("goods_id", value);
            return this;
        }

        public Builder orderId(String value) {
            params.conditions.put("order_id", value);
            return this;
        }

        /**
         * buildWithDefaultMerchantId uses the same key, so whichever runs last decides the value.
         */
        public Builder merchantId(String value) {
            params.conditions.put("merchant_id", value);
            return this;
        }

        public Builder campusId(String value) {
            params.conditions.put("campus_id", value);
            return this;
        }

        public Builder teacherId(String value) {
            params.conditions.put("teacher_id", value);
            return this;
        }

        public Builder classPerformance(String value) {
            params.conditions.put("class_performance", value);
            return this;
        }

        public Builder classEvaluation(String value) {
            params.conditions.put("class_evaluation", value);
            return this;
        }

        public Builder creatorId(String value) {
            params.conditions.put("creator_id", value);
            return this;
        }

        public Builder modifierId(String value) {
            params.conditions.put("modifier_id", value);
            return this;
        }
        /**
         * The value is stored under the key return, not return_set.
         */
        public Builder returnSet(String value) {
            params.conditions.put("return", value);
            return this;
        }

        /**
         * Example: pageInfo(1, 10) stores curr_page "1" and page_size "10" as strings.
         */
        public Builder pageInfo(int currPage,int pageSize) {
            params.page_infos.put("curr_page", currPage+"");
            params.page_infos.put("page_size", pageSize+"");
            return this;
        }


        /**
         * Replaces any merchant_id put earlier by merchantId, because HashMap.put overwrites the
         * value for an existing key.
         */
        public TeacherCommentsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public TeacherCommentsParams buildWithMerchantId(String merchant_id) {

            // Sets only the inherited field; conditions keeps whatever merchant_id entry
            // merchantId put there, if any, so the two values can differ.
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
