/*
 * Holds the student, course type, grade, campus and student status filters for an offline course
 * request. All of them are private and reachable only through the nested Builder.
 */
package com.renteto.parents.api.params;

public class OffLineCourseParams extends BaseParams {
    private String student_id;
    private String course_type;
    private String grade_id;
    private String campus_id;
    private String student_status;


    /**
     * The explicit empty constructor behaves like the default one. params is created when the
     * builder is, so each new Builder starts from an instance with every field null.
     */
    public static class Builder implements BaseBuilder<OffLineCourseParams>{
        private final OffLineCourseParams params = new OffLineCourseParams();

        public Builder() {
        }

        public Builder gradeId(String grade_id){
            params.grade_id=grade_id;
            return this;
        }

        public Builder student_status(String student_status){
            params.student_status=student_status;
            return this;
        }

        public Builder courseType(String course_type){
            params.course_type=course_type;
            return this;
        }


        public Builder studentId(String studentId){
            params.student_id=studentId;
            return this;
        }

        public Builder campusId(String campus_id){
            params.campus_id=campus_id;
            return this;
        }

        public OffLineCourseParams build() {
            return params;
        }

        @Override
        public OffLineCourseParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

}
