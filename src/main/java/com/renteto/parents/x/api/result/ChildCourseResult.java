/*
 * Models a paged list of child courses: ChildCourseResult wraps a ChildCourses page holding counts
 * and a list of ChildCourse entries, each with its own list of LessonsEntity sessions. Every
 * member is a plain field with getter and setter, so nothing here fetches, pages or validates
 * data. ChildCourse and LessonsEntity implement Serializable while ChildCourses does not, so Java
 * serialization can carry one course with its lessons but not a whole page.
 */
package com.renteto.parents.x.api.result;

import java.io.Serializable;
import java.util.List;

/**
 * Only adds the result page to whatever BaseResult carries.
 */
public class ChildCourseResult extends BaseResult {


    /**
     * Null until setResult is called; getResult returns it as is.
     */
    private ChildCourses result;

    /**
     * Replaces any earlier page wholesale; pages are not merged.
     */
    public void setResult(ChildCourses result) {
        this.result = result;
    }

    public ChildCourses getResult() {
        return result;
    }

    /**
     * Static nested class, so instances are not tied to an enclosing ChildCourseResult.
     */
    public static class ChildCourses {

        /**
         * Total and total_page are stored as given; nothing here checks them against data.size()
         * or against each other, e.g. a page of 10 with total 25 and total_page 3 is accepted as
         * set.
         */
        private int total;
        private int total_page;
        /**
         * Null until setData; the setter keeps the caller's list reference, so later changes to
         * that list show up here.
         */
        private List<ChildCourse> data;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setData(List<ChildCourse> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the page count as received; 0 if the field was never set.
         */
        public int getTotal_page() {
            return total_page;
        }

        public List<ChildCourse> getData() {
            return data;
        }


        /**
         * Static nested, so it needs no ChildCourses instance; Serializable, so its fields and
         * lessons list go through Java serialization, which also needs the runtime List class to
         * be serializable.
         */
        public static class ChildCourse implements Serializable {
            private int comment_num;//int	评论条数
            private String is_online;                //	String	是否支持网上开课查询 Y.支持 N.不支持
            /**
             * Null until setLessons; each element is an inner LessonsEntity tied to a ChildCourse.
             */
            private List<LessonsEntity> lessons;
            private String open_date;                //	string	开课日期  是否开班　里面有
            /**
             * An int here, while LessonDetail holds is_enforce as a String.
             */
            private int is_enforce;//	int	是否强制买一送二
            private String student_id;        //	string	入读该课程的学员 id
            private String goods_name;        //	string	商品名称
            private String order_id;                //	string	订单id
            private String photo;                    //	string	封面URL
            private String order_status;            //	string	订单状态
            /**
             * Done-lesson count as text beside the int lesson_total, so a ratio such as 3 of 10
             * needs finish_lesson parsed first.
             */
            private String finish_lesson;            //	string	已上课课时
            private String address;                    //	string	学校地址
            private String goods_id;                //	string	课程id
            private int lesson_total;            //	int	总课时
            private String three_category_id;                    //	string	所属科目id

            /**
             * Returns the count as stored, 0 by default.
             */
            public int getComment_num() {
                return comment_num;
            }

            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
            }

            public void setIs_online(String is_online) {
                this.is_online = is_online;
            }

            public void setLessons(List<LessonsEntity> lessons) {
                this.lessons = lessons;
            }

            public void setOpen_date(String open_date) {
                this.open_date = open_date;
            }

            public void setIs_enforce(int is_enforce) {
                this.is_enforce = is_enforce;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setFinish_lesson(String finish_lesson) {
                this.finish_lesson = finish_lesson;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setLesson_total(int lesson_total) {
                this.lesson_total = lesson_total;
            }

            public void setThree_category_id(String three_category_id) {
                this.three_category_id = three_category_id;
            }

            public String getIs_online() {
                return is_online;
            }

            /**
             * Returns the stored list itself, so callers that modify it change this course's
             * lessons.
             */
            public List<LessonsEntity> getLessons() {
                return lessons;
            }

            public String getOpen_date() {
                return open_date;
            }

            public int getIs_enforce() {
                return is_enforce;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getFinish_lesson() {
                return finish_lesson;
            }

            public String getAddress() {
                return address;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public int getLesson_total() {
                return lesson_total;
            }

            /**
             * Category id as text, matching the String type of LessonDetail's three_category_id.
             */
            public String getThree_category_id() {
                return three_category_id;
            }


            /**
             class_time : 09:00-11:00
             is_confirm : 1
             attendance_id : 370
             is_finished : Y
             open_date : 2016-07-07
             lesson_id : 830
             merchant_id : merchant_svip
             status : 2
             lesson_num : 1
             */
            public class LessonsEntity implements Serializable {
                /**
                 * LessonsEntity is an inner class: each instance holds a hidden reference to its
                 * ChildCourse, is created as course.new LessonsEntity(), and serializing it also
                 * writes that enclosing course.
                 */
                private String class_time;
                /**
                 * Int here, matching the sample value 1, while Attendance stores is_confirm as a
                 * String.
                 */
                private int is_confirm;
                private String attendance_id;
                private String merchant_id;
                private String open_date;
                /**
                 * Int status, 0 when never set, so 0 and missing look the same.
                 */
                private int status;
                private String lesson_id;            //	string	课时id
                private String is_finished;    //上课与否
                private String lesson_num;    //	string	第几节课
                /**
                 * Plain int with no range check; no method here fills it from open_date.
                 */
                private int week;//星期几
                /**
                 * Filled only through setLessonOpenDateWhole; nothing here derives it from
                 * open_date or class_time.
                 */
                private String lessonOpenDateWhole;//自己添加的字段


                public void setIs_confirm(int is_confirm) {
                    this.is_confirm = is_confirm;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setOpen_date(String open_date) {
                    this.open_date = open_date;
                }

                public void setClass_time(String class_time) {
                    this.class_time = class_time;
                }

                public void setAttendance_id(String attendance_id) {
                    this.attendance_id = attendance_id;
                }

                public void setMerchant_id(String merchant_id) {
                    this.merchant_id = merchant_id;
                }

                public void setLesson_num(String lesson_num) {
                    this.lesson_num = lesson_num;
                }

                public void setLesson_id(String lesson_id) {
                    this.lesson_id = lesson_id;
                }

                public void setIs_finished(String is_finished) {
                    this.is_finished = is_finished;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                public int getIs_confirm() {
                    return is_confirm;
                }

                public int getStatus() {
                    return status;
                }

                public String getOpen_date() {
                    return open_date;
                }

                public String getClass_time() {
                    return class_time;
                }

                public String getAttendance_id() {
                    return attendance_id;
                }

                public String getMerchant_id() {
                    return merchant_id;
                }


                /**
                 * Lesson number as text, e.g. 1 in the sample; ordering lessons by it as strings
                 * puts 10 before 2.
                 */
                public String getLesson_num() {
                    return lesson_num;
                }

                public String getLesson_id() {
                    return lesson_id;
                }

                public String getIs_finished() {
                    // Returns raw text such as Y from the sample; compare with equals.
                    return is_finished;
                }

                public int getWeek() {
                    return week;
                }

                /**
                 * Stores the value as given; getLessonOpenDateWhole returns it unchanged, null if
                 * never set.
                 */
                public void setLessonOpenDateWhole(String lessonOpenDateWhole) {
                    this.lessonOpenDateWhole = lessonOpenDateWhole;
                }

                public String getLessonOpenDateWhole() {
                    return lessonOpenDateWhole;
                }
            }
        }


    }
}
