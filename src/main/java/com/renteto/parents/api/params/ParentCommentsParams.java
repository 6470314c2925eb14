/*
 * Assembles a parent comment record or query as a map of string conditions plus a paging map. Each
 * Builder setter puts one entry under a fixed key, such as scores, evaluations, anonymity and
 * creator or modifier ids. HashMap.put replaces the value under an existing key, so the last call
 * for a key wins. In the same way, merchant_id in conditions ends up as whatever merchantId() or
 * buildWithDefaultMerchantId() wrote last. The finishing methods return the builder's single
 * instance.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class ParentCommentsParams extends BaseParams{

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentCommentsParams> {
        private final ParentCommentsParams params = new ParentCommentsParams();

        /**
         * Both maps exist from the moment a builder is made, so build() on a fresh builder returns
         * empty maps rather than null ones.
         */
        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public ParentCommentsParams build() {
            return params;
        }

        public Builder id(String id) {
            params.conditions.put("id", id);
            return this;
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.conditions.put("goods_id", goodsId);
            return this;
        }

        public Builder orderId(String orderId) {
            params.conditions.put("order_id", orderId);
            return this;
        }

        /**
         * Writes into conditions, not into the inherited merchant_id field.
         */
        public Builder merchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            return this;
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }

        public Builder teacherId(String teacherId) {
            params.conditions.put("teacher_id", teacherId);
            return this;
        }

        /**
         * Scores are kept as text exactly as passed, e.g. "5", and nothing here checks a range.
         */
        public Builder classEffectScore(String classEffectScore) {
            params.conditions.put("class_effect_score", classEffectScore);
            return this;
        }

        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            params.conditions.put("teaching_environment_score", teachingEnvironmentScore);
            return this;
        }

        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            params.conditions.put("service_attitude_score", serviceAttitudeScore);
            return this;
        }

        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.conditions.put("curriculum_evaluation", curriculumEvaluation);
            return this;
        }

        public Builder serviceEvaluation(String serviceEvaluation) {
            params.conditions.put("service_evaluation", serviceEvaluation);
            return this;
        }

        public Builder isAnonymous(String isAnonymous) {
            params.conditions.put("is_anonymous", isAnonymous);
            return this;
        }

        public Builder creatorId(String creatorId) {
            params.conditions.put("creator_id", creatorId);
            return this;
        }

        public Builder modifierId(String modifierId) {
            params.conditions.put("modifier_id", modifierId);
            return this;
        }

        /**
         * The value goes under the key "return", not "returnSet".
         */
        public Builder returnSet(String returnSet) {
            params.conditions.put("return", returnSet);
            return this;
        }

        /**
         * Both numbers become decimal text: pageInfo(1, 20) stores curr_page "1" and page_size
         * "20".
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        /**
         * Overwrites any merchant_id already placed by merchantId() with the value from ApiConfig.
         */
        public ParentCommentsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public ParentCommentsParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
