/*
 * Gathers a student's profile for editing: names, avatar, sex, birthday, relation and contact
 * data, school, grade and class, region ids, and default and delete flags. A chained Builder fills
 * one private instance. The Builder returns that instance from build, or from buildWithMerchantId
 * after merchant_id is set. Unset fields stay null, and every value is kept as the string passed.
 */
package com.renteto.parents.api.params;

public class EditStudentParams  extends BaseParams {


    /**
     * parent_id and student_id identify whose record this is; the other fields are the values to
     * write.
     */
    private String parent_id;
    private String student_id;
    private String name;
    private String avatar;
    private String sex;
    private String birthday;
    private String is_default;
    private String relation;
    private String telephone;
    private String contacter;
    /**
     * is_delete and is_default are string flags, set through isDelete and setDefault; no allowed
     * values are checked here.
     */
    private String is_delete;
    private String address;
    /**
     * School data can be sent as an id, a name or both; the Builder sets them independently and
     * enforces no pairing.
     */
    private String student_school_id;
    private String student_school_name;
    private String grade;
    /**
     * Class and grade ids use snake_case setters while most others use camelCase; each still
     * writes its own field.
     */
    private String student_school_class_id;
    private String student_school_grade_id;
    /**
     * province_id, city_id and county_id are set independently, so nothing here keeps them
     * consistent with one another or with address.
     */
    private String province_id;
    private String city_id;
    private String county_id;

    public static class Builder implements BaseBuilder<EditStudentParams> {
        private final EditStudentParams params;

        public Builder() {
            this.params = new EditStudentParams();
        }

        public EditStudentParams build() {
            return params;
        }

        public Builder isDelete(String is_delete) {
            params.is_delete = is_delete;
            return this;
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        /**
         * The setter is named setDefault but writes is_default, not a field called default.
         */
        public Builder setDefault(String is_default) {
            params.is_default = is_default;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder relation(String relation) {
            params.relation = relation;
            return this;
        }

        public Builder telephone(String telephone) {
            params.telephone = telephone;
            return this;
        }

        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder studentSchoolId(String student_school_id) {
            params.student_school_id = student_school_id;
            return this;
        }

        public Builder studentSchoolName(String student_school_name) {
            params.student_school_name = student_school_name;
            return this;
        }

        public Builder grade(String grade) {
            params.grade = grade;
            return this;
        }

        public Builder student_school_class_id(String student_school_class_id) {
            params.student_school_class_id = student_school_class_id;
            return this;
        }

        public Builder student_school_grade_id(String student_school_grade_id) {
            params.student_school_grade_id = student_school_grade_id;
            return this;
        }

        public Builder province_id(String province_id) {
            params.province_id = province_id;
            return this;
        }

        public Builder city_id(String city_id) {
            params.city_id = city_id;
            return this;
        }

        public Builder county_id(String county_id) {
            params.county_id = county_id;
            return this;
        }

        /**
         * Sets merchant_id on the inherited field and returns the same object build would.
         */
        @Override
        public EditStudentParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
