/*
 * Gathers the edits to one parent comment, picked by id: evaluation text, an anonymity flag, three
 * separate scores and the modifier's id. The Builder writes each value into one instance as given,
 * and build or buildWithMerchantId return that instance, so setters called afterwards still change
 * it.
 */
package com.renteto.parents.api.params;

public class EditParentCommentParams extends BaseParams {
    private String id, curriculum_evaluation, is_anonymous, class_effect_score, service_attitude_score, teaching_environment_score, modifier_id;

    public static class Builder implements BaseBuilder<EditParentCommentParams> {
        private final EditParentCommentParams params = new EditParentCommentParams();

        /**
         * A setter that is never called leaves its field null; a setter called twice keeps the
         * last value.
         */
        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.curriculum_evaluation = curriculumEvaluation;
            return this;
        }

        public Builder isAnonymous(String isAnonymous) {
            params.is_anonymous = isAnonymous;
            return this;
        }

        /**
         * Scores are strings, not numbers, and no range or format is checked, so "4.5" and "abc"
         * are stored alike.
         */
        public Builder classEffectScore(String classEffectScore) {
            params.class_effect_score = classEffectScore;
            return this;
        }

        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            params.service_attitude_score = serviceAttitudeScore;
            return this;
        }

        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            params.teaching_environment_score = teachingEnvironmentScore;
            return this;
        }

        public Builder modifierId(String modifierId) {
            params.modifier_id = modifierId;
            return this;
        }

        public EditParentCommentParams build() {
            return params;
        }

        @Override
        public EditParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
