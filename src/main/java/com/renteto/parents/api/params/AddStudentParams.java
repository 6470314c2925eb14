/*
 * Holds the fields sent when a child is added under a parent: location (province, city, county,
 * address), school, class and grade, personal details, and relation and contact data, all as
 * strings. Values are set in one of two ways: the nested Builder writes the private fields
 * directly and hands back the one instance it created, or the public setters are called on an
 * instance. BaseParams fills the inherited version, merchant, project and brand values when the
 * object is constructed. buildWithMerchantId replaces only the merchant value before returning
 * that same instance.
 */
package com.renteto.parents.api.params;

public class AddStudentParams extends BaseParams {

    /*新增孩子：区县*/
    private String county_id;
    /**
     * Province and city sit beside the county above, and each is set on its own, so nothing here
     * checks that the three belong together.
     */
    private String province_id;
    private String city_id;
    /*新增孩子：校区*/
    private String student_school_class_id,student_school_grade_id;
    /*新增孩子：地址*/
    private String address;

    /*新增孩子：家长ID*/
    private String parent_id;
    /*新增孩子：姓名*/
    private String name;
    /*新增孩子：头像*/
    private String avatar;
    /*新增孩子：性别*/
    private String sex;
    /*新增孩子：生日*/
    private String birthday;
    /*新增孩子：是否设置默认学生*/
    private String is_default;
    /*关系信息*/
    private String relation,telephone;
    /*学校信息*/
    private String student_school_id,student_school_name,grade;
    /*联系人*/
    private String contacter;

    /**
     * Every field declared here starts null, while the inherited fields are filled by the
     * BaseParams initializers at construction.
     */
    public AddStudentParams() {
    }

    /**
     * The getters and setters below are plain accessors with no validation, so null and empty
     * strings pass through unchanged. parent_id and is_default have no accessor and can only be
     * set through the Builder.
     */
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getStudent_school_class_id() {
        return student_school_class_id;
    }

    public void setStudent_school_class_id(String student_school_class_id) {
        this.student_school_class_id = student_school_class_id;
    }

    public String getStudent_school_grade_id() {
        return student_school_grade_id;
    }

    public void setStudent_school_grade_id(String student_school_grade_id) {
        this.student_school_grade_id = student_school_grade_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStudent_school_id() {
        return student_school_id;
    }

    public void setStudent_school_id(String student_school_id) {
        this.student_school_id = student_school_id;
    }

    public String getStudent_school_name() {
        return student_school_name;
    }

    public void setStudent_school_name(String student_school_name) {
        this.student_school_name = student_school_name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    /**
     * Wraps a single AddStudentParams created in the constructor. Each chained call writes one
     * field and returns this builder, so calls can come in any order, and a later call for the
     * same field overwrites the earlier one.
     */
    public static class Builder implements BaseBuilder<AddStudentParams> {
        private final AddStudentParams params;

        public Builder() {
            params = new AddStudentParams();
        }

        /**
         * Returns the same instance on every call rather than a copy, so fields set through this
         * builder after build also change the object already returned.
         */
        public AddStudentParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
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

        public Builder provinceId(String provinceId) {
            params.province_id = provinceId;
            return this;
        }

        public Builder cityId(String cityId) {
            params.city_id= cityId;
            return this;
        }

        public Builder countyId(String countyId) {
            params.county_id = countyId;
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
         * Fills is_default, which has no public accessor, so this call and parentId are the only
         * shown ways to set their fields.
         */
        public Builder setDefault(String isDefault) {
            params.is_default = isDefault;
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

        public Builder studentSchoolId(String studentSchoolId) {
            params.student_school_id = studentSchoolId;
            return this;
        }

        public Builder studentSchoolName(String studentSchoolName) {
            params.student_school_name = studentSchoolName;
            return this;
        }

        public Builder grade(String grade) {
            params.grade = grade;
            return this;
        }

        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder studentSchoolClassId(String studentSchoolClassId) {
            params.student_school_class_id = studentSchoolClassId;
            return this;
        }

        public Builder studentSchoolGradeId(String studentSchoolGradeId) {
            params.student_school_grade_id = studentSchoolGradeId;
            return this;
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        /**
         * Overwrites the merchant_id that BaseParams filled at construction, then returns the same
         * instance as build; passing null leaves merchant_id null.
         */
        @Override
        public AddStudentParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
