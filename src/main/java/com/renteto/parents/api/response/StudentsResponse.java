/*
 * Holds a reply whose result is a list of Student records, each a Parcelable, Cloneable holder of
 * twenty-one string fields. A Student can be copied with clone, printed with toString, and passed
 * between Android components through writeToParcel and the Parcel constructor, which CREATOR
 * calls. The response's own toString joins the inherited status fields with the list, whose
 * toString prints each Student in turn.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudentsResponse extends BaseResponse {
    /**
     * result is a bare list rather than a wrapper object, so a missing list reads as null, not
     * empty.
     */
    public List<Student> result;
    /**
     * Every field is a String, including age, student_num and flags such as is_default.
     */
    public static class Student implements Parcelable,Cloneable {
        /**
         *   "relation" : "父子",
         "age" : "8",
         "name" : "张同学",
         "sex" : "M",
         "student_num" : "19",
         "telephone" : "",
         "student_school_grade_id" : "",
         "avatar" : "name",
         "student_school_grade_name" : "",
         "birthday" : "",
         "student_school_id" : "1",
         "area_name" : "北京市-朝阳区-五环",
         "is_default" : "1",
         "student_school_class_id" : "",
         "address" : "北京市-朝阳区-五环",
         "student_school_class_name" : "",
         "student_school_name" : "扬州三江学院",
         "grade" : "七年级",
         "id" : "9",
         "contacter" : "家长姓名",
         "is_new_old_student":"是否新老生（1：新生 2：老生）"
         */
        public String birthday;
        public String name;
        public String id;
        public String avatar;
        public String is_default;
        public String relation;
        public String sex;
        public String is_new_old_student;
        public String telephone;
        public String student_school_id;
        public String student_school_name;
        public String grade;
        public String contacter;
        public String age;
        public String student_num;
        public String student_school_class_id;
        public String student_school_class_name;
        public String student_school_grade_id;
        public String student_school_grade_name;
        public String area_name;
        public String address;

        /**
         * Prints all twenty-one fields, id first, in the order writeToParcel uses rather than
         * declaration order; each value is quoted, so a null shows as id='null'.
         */
        @Override
        public String toString() {
            return "Student{" +
                    "id='" + id + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", name='" + name + '\'' +
                    ", is_default='" + is_default + '\'' +
                    ", sex='" + sex + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", relation='" + relation + '\'' +
                    ", is_new_old_student='" + is_new_old_student + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", student_school_id='" + student_school_id + '\'' +
                    ", student_school_name='" + student_school_name + '\'' +
                    ", grade='" + grade + '\'' +
                    ", contacter='" + contacter + '\'' +
                    ", age='" + age + '\'' +
                    ", student_num='" + student_num + '\'' +
                    ", student_school_class_id='" + student_school_class_id + '\'' +
                    ", student_school_class_name='" + student_school_class_name + '\'' +
                    ", student_school_grade_id='" + student_school_grade_id + '\'' +
                    ", student_school_grade_name='" + student_school_grade_name + '\'' +
                    ", area_name='" + area_name + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }

        /**
         * Returns a shallow copy: super.clone copies every field, and the copy shares each String
         * with the original; since Strings are immutable, assigning a new value to a field of one
         * leaves the other unchanged.
         */
        @Override
        public Student clone() throws CloneNotSupportedException {
            // The cast holds because Object.clone returns an object of the runtime class, and
            // CloneNotSupportedException cannot arise while Student implements Cloneable.
            Student student = (Student) super.clone();
            student.birthday =this.birthday;
            student.name =this.name;
            student.id= this.id;
            student.avatar= this.avatar;
            student.is_default= this.is_default;
            student.relation= this.relation;
            student.sex= this.sex;
            student.is_new_old_student=this.is_new_old_student;
            student.telephone=this.telephone;
            student.student_school_id=this.student_school_id;
            student.student_school_name=this.student_school_name;
            student.grade=this.grade;
            student.contacter=this.contacter;
            student.age=this.age;
            student.student_num=this.student_num;
            student.student_school_class_id=this.student_school_class_id;
            student.student_school_class_name=this.student_school_class_name;
            student.student_school_grade_id=this.student_school_grade_id;
            student.student_school_grade_name=this.student_school_grade_name;
            student.area_name=this.area_name;
            student.address=this.address;
            return student;

        }

        /**
         * Builds an empty Student to fill field by field; the Parcel constructor is the other way
         * in.
         */
        public Student() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twenty-one fields as strings, starting id, avatar, name; null fields go out
         * as null and come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeString(this.is_default);
            dest.writeString(this.sex);
            dest.writeString(this.birthday);
            dest.writeString(this.relation);
            dest.writeString(this.is_new_old_student);
            dest.writeString(this.telephone);
            dest.writeString(this.student_school_id);
            dest.writeString(this.student_school_name);
            dest.writeString(this.grade);
            dest.writeString(this.contacter);
            dest.writeString(this.age);
            dest.writeString(this.student_num);
            dest.writeString(this.student_school_class_id);
            dest.writeString(this.student_school_class_name);
            dest.writeString(this.student_school_grade_id);
            dest.writeString(this.student_school_grade_name);
            dest.writeString(this.area_name);
            dest.writeString(this.address);
        }

        /**
         * Must read in exactly writeToParcel's order; readString gives no error on a mismatch, so
         * a skipped or swapped line moves each later value into the wrong field.
         */
        protected Student(Parcel in) {
            this.id = in.readString();
            this.avatar = in.readString();
            this.name = in.readString();
            this.is_default = in.readString();
            this.sex = in.readString();
            this.birthday = in.readString();
            this.relation = in.readString();
            this.is_new_old_student = in.readString();
            this.telephone = in.readString();
            this.student_school_id = in.readString();
            this.student_school_name = in.readString();
            this.grade = in.readString();
            this.contacter = in.readString();
            this.age = in.readString();
            this.student_num = in.readString();
            this.student_school_class_id = in.readString();
            this.student_school_class_name = in.readString();
            this.student_school_grade_id = in.readString();
            this.student_school_grade_name = in.readString();
            this.area_name = in.readString();
            this.address = in.readString();
        }

        /**
         * Android reads this static field to rebuild a Student, or an array of them through
         * newArray, from a Parcel.
         */
        public static final Creator<Student> CREATOR = new Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel source) {
                return new Student(source);
            }

            @Override
            public Student[] newArray(int size) {
                return new Student[size];
            }
        };
    }

    /**
     * Combines the inherited status, type, msg, code, code_msg and code_user_msg with the result
     * list; List's toString calls Student.toString for each element, and a null result prints as
     * null.
     */
    @Override
    public String toString() {
        return "StudentsResponse{" +
                "status=" + status +
                ", type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", result=" + result +
                ", code_msg='" + code_msg + '\'' +
                ", code_user_msg='" + code_user_msg + '\'' +
                '}';
    }
}
