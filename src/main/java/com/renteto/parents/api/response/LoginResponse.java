/*
 * Holds the login result: the parent and token records from the dao package, together with the
 * selected merchant and student. Result, Merchant and Student override toString to print every
 * field, with nested objects printed through their own toString, so the whole result can be read
 * as one string. Merchant and Student declare only constructors with arguments, so building one in
 * code needs those values. Fields the constructor does not set, such as campus_id, stay null until
 * assigned.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;

public class LoginResponse extends BaseResponse {
    public Result result;

    public static class Result {

        public Parent parent;
        public Token token_infos;
        public Merchant merchant;
        public Student student;

        /**
         * String concatenation prints a null member as "null" rather than throwing, so this works
         * on a partly filled result.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "parent=" + parent +
                    ", token_infos=" + token_infos +
                    ", merchant=" + merchant +
                    ", student=" + student +
                    '}';
        }

        /**
         * Merchant and campus details. Ids such as merchant_id and campus_id are strings, as in
         * the sample.
         */
        public static class Merchant {
            /**
             * merchant_id : 22
             * id : 34
             * parent_id : 33
             * is_default : 0
             * login_city_id : 39
             * login_city_name : 天台县
             * merchant_brand_id : 3
             * campus_name : ZWCZM4校区
             * campus_id : 162
             */

            public String merchant_id;
            public String merchant_name;
            public String logo;
            public String share_merchant_name;
            public String id;
            public String parent_id;
            public String is_default;
            public String login_city_id;
            public String login_city_name;
            public String merchant_brand_id;
            public String merchant_brand_name;
            public String campus_name;
            public String campus_id;

            /**
             * Sets only four of the thirteen fields; the rest, from id to campus_id, stay null.
             */
            public Merchant(String merchant_id, String merchant_name, String logo, String share_merchant_name) {
                this.merchant_id = merchant_id;
                this.merchant_name = merchant_name;
                this.logo = logo;
                this.share_merchant_name = share_merchant_name;
            }

            @Override
            public String toString() {
                // Lists all thirteen fields in declaration order with each value in single quotes,
                // so an empty string shows as '' and a null as 'null'.
                return "Merchant{" +
                        "merchant_id='" + merchant_id + '\'' +
                        ", merchant_name='" + merchant_name + '\'' +
                        ", logo='" + logo + '\'' +
                        ", share_merchant_name='" + share_merchant_name + '\'' +
                        ", id='" + id + '\'' +
                        ", parent_id='" + parent_id + '\'' +
                        ", is_default='" + is_default + '\'' +
                        ", login_city_id='" + login_city_id + '\'' +
                        ", login_city_name='" + login_city_name + '\'' +
                        ", merchant_brand_id='" + merchant_brand_id + '\'' +
                        ", merchant_brand_name='" + merchant_brand_name + '\'' +
                        ", campus_name='" + campus_name + '\'' +
                        ", campus_id='" + campus_id + '\'' +
                        '}';
            }
        }

        /**
         * Student identity returned with the login. age is a display string in the sample, not a
         * number.
         */
        public static class Student {
            /**
             * student_id : 8
             * age : 2岁2月
             * student_num : 2018100002
             */

            public String student_name;
            public String student_id;
            public String student_avatar;
            public String age;
            public String student_num;

            /**
             * Sets all five fields, so a Student built this way is complete.
             */
            public Student(String student_name, String student_id, String student_avatar, String age, String student_num) {
                this.student_name = student_name;
                this.student_id = student_id;
                this.student_avatar = student_avatar;
                this.age = age;
                this.student_num = student_num;
            }

            @Override
            public String toString() {
                return "Student{" +
                        "student_name='" + student_name + '\'' +
                        ", student_id='" + student_id + '\'' +
                        ", student_avatar='" + student_avatar + '\'' +
                        ", age='" + age + '\'' +
                        ", student_num='" + student_num + '\'' +
                        '}';
            }
        }
    }
}
