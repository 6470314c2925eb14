/*
 * Records a parent's comment on a lesson. It holds ids for parent, lessons, student, goods, order,
 * campus, teacher and creator, three scores, two text evaluations, and anonymous, usable and
 * delete flags. A chained Builder mutates one instance. build leaves merchant_id as it is,
 * buildWithMerchantId sets the given id, and buildWithDefaultMerchantId fills it from
 * ApiConfig.getMerchantId().
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

public class AddParentCommentParams extends BaseParams {

    private String parent_id;
    private String lessons_id;
    private String student_id;
    private String goods_id;
    private String order_id;
    private String campus_id;
    private String teacher_id;
    /**
     * The three scores are kept as strings, and no range is enforced here.
     */
    private String class_effect_score;
    private String teaching_environment_score;
    private String service_attitude_score;
    private String curriculum_evaluation;
    private String service_evaluation;
    /**
     * These flags are plain strings with no default here, so unset ones remain null.
     */
    private String is_anonymous;
    private String is_usable;
    private String is_delete;
    private String creator_id;

    public static class Builder implements BaseBuilder<AddParentCommentParams> {
        /**
         * Created with the builder and returned by every build method, so each builder yields at
         * most one params object.
         */
        private final AddParentCommentParams params = new AddParentCommentParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }


        public Builder lessonsId(String lessonsId) {
            params.lessons_id = lessonsId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }


        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }


        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }


        public Builder classEffectScore(String classEffectScore) {
            params.class_effect_score = classEffectScore;
            return this;
        }


        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            params.teaching_environment_score = teachingEnvironmentScore;
            return this;
        }


        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            params.service_attitude_score = serviceAttitudeScore;
            return this;
        }


        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.curriculum_evaluation = curriculumEvaluation;
            return this;
        }


        public Builder serviceEvaluation(String serviceEvaluation) {
            params.service_evaluation = serviceEvaluation;
            return this;
        }


        public Builder isAnonymous(String isAnonymous) {
            params.is_anonymous = isAnonymous;
            return this;
        }


        public Builder isUsable(String isUsable) {
            params.is_usable = isUsable;
            return this;
        }


        public Builder isDelete(String isDelete) {
            params.is_delete = isDelete;
            return this;
        }


        public Builder creatorId(String creatorId) {
            params.creator_id = creatorId;
            return this;
        }

        public AddParentCommentParams build() {
            return params;
        }

        public AddParentCommentParams buildWithDefaultMerchantId() {
            // Delegates to buildWithMerchantId with ApiConfig.getMerchantId(), so the merchant id
            // is read at the moment of building.
            return buildWithMerchantId(ApiConfig.getMerchantId());
        }

        @Override
        public AddParentCommentParams buildWithMerchantId(String merchantId) {
            // Overwrites merchant_id on the shared instance, so calling this after
            // buildWithDefaultMerchantId replaces the default.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
