/*
 * Holds the targeting for a home-page advert request: ad type, push target, campus, student and
 * parent ids. A Builder with one private instance sets these fields and returns the instance from
 * build or buildWithMerchantId. toString renders selected own and inherited fields for logging or
 * debugging.
 */
package com.renteto.parents.api.params;

public class HomeAdParams extends BaseParams{

    /**
     * 广告类型
     */
    public String type;
    /**
     * 投放对象
     */
    public String push_target;

    /**
     * 校区ID
     */
    public String campus_id;

    /**
     * 学生ID
     */
    public String student_id;

    /**
     * 家长ID
     */
    public String parent_id;

    /**
     * Each setter writes one public field and returns the Builder, so calls can chain in any
     * order.
     */
    public static class Builder implements BaseBuilder<HomeAdParams> {
        private final HomeAdParams params;

        public Builder() {
            this.params = new HomeAdParams();
        }

        public HomeAdParams build() {
            return params;
        }

        public Builder push_target(String push_target) {
            params.push_target = push_target;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        /**
         * Sets the inherited merchant_id and returns the same instance build would.
         */
        @Override
        public HomeAdParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

    /**
     * Each value is wrapped in single quotes. The string lists type, push_target, campus_id and
     * student_id, then the inherited version, merchant_id, project_id and brand_id. A null field
     * prints as null inside the quotes, for example type='null'.
     */
    @Override
    public String toString() {
        return "HomeAdParams{" +
                "type='" + type + '\'' +
                ", push_target='" + push_target + '\'' +
                ", campus_id='" + campus_id + '\'' +
                ", student_id='" + student_id + '\'' +
                ", version='" + version + '\'' +
                ", merchant_id='" + merchant_id + '\'' +
                ", project_id='" + project_id + '\'' +
                ", brand_id='" + brand_id + '\'' +
                '}';
    }
}
