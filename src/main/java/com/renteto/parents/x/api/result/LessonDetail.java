/*
 * Models one course's detail: pricing, counts, category, institution, campus and teacher info,
 * location, and three nested lists of books and images, all as fields with getters and setters.
 * Three boolean methods derive state by exact equality on int counts: finish_lesson against
 * lesson_total, finish_lesson against 0, and saled against total. getMall_costFloat parses the
 * string price and falls back to 0 on any parse failure. BooksEntity, Campus_imagesEntity and
 * Class_imagesEntity are inner, non-static classes, so each instance is tied to a LessonDetail.
 */
package com.renteto.parents.x.api.result;

import java.util.List;

//课程简介Bean
public class LessonDetail {
    /**
     * Int flag with no named values here; 0 when never set.
     */
    private int is_audition;//	int	是否支持试听
    private String photo;//	String 封面
    /**
     * Kept as text; getMall_costFloat is the numeric view.
     */
    private String mall_cost;//	string	商城费用
    /**
     * Counts such as browse_number, admissions and campus_admissions are Strings, unlike the int
     * saled and total.
     */
    private String browse_number;//	string	浏览次数
    private String two_category_id;//	string	所属二级分类id
    private String merchant_id;//	string	教育机构id
    private String teacher_id;//	string	老师id
    /**
     * Coordinates default to 0.0 when absent, which is a valid point, so missing and zero can't be
     * told apart by value alone.
     */
    private double lng;//	double	机构地址经度
    private String two_category_name;//	string	所属二级分类名称
    private double lat;//	double	机构地址纬度
    private String one_category_id;            //	string	所属一级分类id
    private String admissions;            //	string	已入学人数
    private String address;            //	string	机构地址
    private String course_highlight;
    private String one_category_name;            //	string	所属一级分类名称
    private String merchant_domain;            //	string	机构域名
    private int retreat_rule;            //	int	退费规则
    /**
     * Separate from total: isAdmissionCompletly compares saled with total, not with this field.
     */
    private int pre_saled;            //	int	计划招生人数
    private int saled;            //	int	已入学人数
    /**
     * String here, while ChildCourse holds is_enforce as an int.
     */
    private String is_enforce;            //	string	是否开启强制报名
    private String season_name;            //	string	学期名称
    private String realname;            //	string	老师姓名
    private String merchant_name;            //	string	机构名称
    private int total;            //	int	计划人数
    private String goods_id;            //	string	课程id
    private String teaching_target;
    /**
     * Final price as text; unlike mall_cost it has no float helper, so callers parse it
     * themselves.
     */
    private String cost;            //	String	最终费用（已经打折后的价格）
    private List<Class_imagesEntity> class_images;
    private String end_date;
    private String merchant_phone;        //	string	机构电话
    private List<Campus_imagesEntity> campus_images;
    /**
     * finish_lesson and lesson_total feed isLessonFinished and isAdmissioning; both are primitives
     * that read 0 until set.
     */
    private int finish_lesson;            //	int	已上课课时
    private String adaptive_population;
    private String goods_name;            //	string	商品名称
    private String campus_name;                //  string	分校名称
    private String three_category_id;            //	string	所属三级分类id
    private String campus_id;                //  string	分校id
    private int lesson_total;            //	int	总课时
    private int is_transfer;            //	int	是否支持转化课程
    private String three_category_name;            //	string	所属三级分类名称
    /**
     * Null until setBooks; elements are inner BooksEntity objects bound to this LessonDetail.
     */
    private List<BooksEntity> books;            //	Books	书籍信息列 表
    /**
     * Dates such as open_date and end_date stay as text; nothing here parses or compares them.
     */
    private String open_date;//		string	开班日期
    private String teaching_video;            //	string	课程录像地址
    private String is_auth;            //	string	是否为正式授权培训机构
    private String campus_admissions;            //	string	分校已入学人数

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Capacity used by isAdmissionCompletly; 0 by default.
     */
    public int getTotal() {
        return total;
    }

    //是否已结课
    public boolean isLessonFinished() {
        // Exact equality, so 10 of 10 gives true, 9 of 10 false, and 12 of 10 false; with both
        // counts 0 it is true, as is isAdmissioning.
        return finish_lesson == lesson_total;
    }

    //是否报名中
    public boolean isAdmissioning() {
        // True only when no lesson is done, whatever lesson_total is: 0 of 10 gives true, 1 of 10
        // false.
        return finish_lesson == 0;
    }

    //是否报名完成
    public boolean isAdmissionCompletly() {
        // Exact equality again: saled 30 with total 30 gives true, 31 with 30 false, and 0 with an
        // unset total of 0 true.
        return saled == total;
    }

    public int getIs_audition() {
        return is_audition;
    }

    public void setIs_audition(int is_audition) {
        this.is_audition = is_audition;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Numeric view of mall_cost: Float.valueOf's result is unboxed to float, and any exception
     * returns 0 instead of propagating.
     */
    public float getMall_costFloat() {
        try {
            // Float.valueOf throws NullPointerException on null and NumberFormatException on text
            // such as abc; both land in the catch.
            return Float.valueOf(getMall_cost());
        } catch (Exception e) {
            // Fallback: null, empty or non-numeric text yields 0, so a price of 0 and an
            // unparseable one look the same; "12.5" yields 12.5.
            return 0;
        }
    }

    /**
     * Raw text that getMall_costFloat reads; no trimming or validation happens in this getter.
     */
    public String getMall_cost() {
        return mall_cost;
    }

    public void setMall_cost(String mall_cost) {
        this.mall_cost = mall_cost;
    }

    public String getBrowse_number() {
        return browse_number;
    }

    public void setBrowse_number(String browse_number) {
        this.browse_number = browse_number;
    }

    public String getTwo_category_id() {
        return two_category_id;
    }

    public void setTwo_category_id(String two_category_id) {
        this.two_category_id = two_category_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }


    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTwo_category_name() {
        return two_category_name;
    }

    public void setTwo_category_name(String two_category_name) {
        this.two_category_name = two_category_name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getOne_category_id() {
        return one_category_id;
    }

    public void setOne_category_id(String one_category_id) {
        this.one_category_id = one_category_id;
    }

    public String getAdmissions() {
        return admissions;
    }

    public void setAdmissions(String admissions) {
        this.admissions = admissions;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCourse_highlight() {
        return course_highlight;
    }

    public void setCourse_highlight(String course_highlight) {
        this.course_highlight = course_highlight;
    }

    public String getOne_category_name() {
        return one_category_name;
    }

    public void setOne_category_name(String one_category_name) {
        this.one_category_name = one_category_name;
    }

    public String getMerchant_domain() {
        return merchant_domain;
    }

    public void setMerchant_domain(String merchant_domain) {
        this.merchant_domain = merchant_domain;
    }

    public int getRetreat_rule() {
        return retreat_rule;
    }


    /**
     * Stores any int; no rule values are checked here.
     */
    public void setRetreat_rule(int retreat_rule) {
        this.retreat_rule = retreat_rule;
    }

    public int getPre_saled() {
        return pre_saled;
    }

    public void setPre_saled(int pre_saled) {
        this.pre_saled = pre_saled;
    }

    public int getSaled() {
        return saled;
    }

    /**
     * Stores the count as given; a value above total makes isAdmissionCompletly false, not true.
     */
    public void setSaled(int saled) {
        this.saled = saled;
    }

    public String getIs_enforce() {
        return is_enforce;
    }

    public void setIs_enforce(String is_enforce) {
        this.is_enforce = is_enforce;
    }

    public String getSeason_name() {
        return season_name;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }


    /**
     * Changing total alone can flip isAdmissionCompletly, since the check reads it on every call.
     */
    public void setTotal(int total) {
        this.total = total;
    }


    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTeaching_target() {
        return teaching_target;
    }

    public void setTeaching_target(String teaching_target) {
        this.teaching_target = teaching_target;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }


    /**
     * Returns the stored list itself, null if never set; changes by the caller affect this object.
     */
    public List<Class_imagesEntity> getClass_images() {
        return class_images;
    }

    public void setClass_images(List<Class_imagesEntity> class_images) {
        this.class_images = class_images;
    }


    public String getMerchant_phone() {
        return merchant_phone;
    }

    public void setMerchant_phone(String merchant_phone) {
        this.merchant_phone = merchant_phone;
    }

    public List<Campus_imagesEntity> getCampus_images() {
        return campus_images;
    }

    public void setCampus_images(List<Campus_imagesEntity> campus_images) {
        this.campus_images = campus_images;
    }


    /**
     * Returns the int count that the two status methods compare.
     */
    public int getFinish_lesson() {
        return finish_lesson;
    }

    public void setFinish_lesson(int finish_lesson) {
        this.finish_lesson = finish_lesson;
    }


    public String getAdaptive_population() {
        return adaptive_population;
    }

    public void setAdaptive_population(String adaptive_population) {
        this.adaptive_population = adaptive_population;
    }


    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }


    public String getThree_category_id() {
        return three_category_id;
    }

    public void setThree_category_id(String three_category_id) {
        this.three_category_id = three_category_id;
    }

    public String getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public int getLesson_total() {
        return lesson_total;
    }

    /**
     * No check against finish_lesson; setting it below finish_lesson makes isLessonFinished false.
     */
    public void setLesson_total(int lesson_total) {
        this.lesson_total = lesson_total;
    }

    public int getIs_transfer() {
        return is_transfer;
    }

    public void setIs_transfer(int is_transfer) {
        this.is_transfer = is_transfer;
    }

    public String getThree_category_name() {
        return three_category_name;
    }

    public void setThree_category_name(String three_category_name) {
        this.three_category_name = three_category_name;
    }

    /**
     * Returns the list itself, null if setBooks was never called.
     */
    public List<BooksEntity> getBooks() {
        return books;
    }

    public void setBooks(List<BooksEntity> books) {
        this.books = books;
    }

    public String getTeaching_video() {
        return teaching_video;
    }

    public void setTeaching_video(String teaching_video) {
        this.teaching_video = teaching_video;
    }

    public String getCampus_admissions() {
        return campus_admissions;
    }

    public void setCampus_admissions(String campus_admissions) {
        this.campus_admissions = campus_admissions;
    }


    /**
     * Inner class: each instance is created as detail.new BooksEntity() and keeps a hidden
     * reference to that LessonDetail.
     */
    public class BooksEntity {
        /**
         * id : book-1
         * description : 教材描述
         * name : 教材
         * cost : 3.0
         */

        private String id;//	string	教材id
        private String description;//	string	教材简介
        private String name;//	string	教材名称
        /**
         * Price as float, while LessonDetail's own cost and mall_cost are Strings; 0.0 when never
         * set.
         */
        private float cost;//	float	教材价格

        public void setId(String id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Takes a float directly; no parsing happens for book prices.
         */
        public void setCost(float cost) {
            this.cost = cost;
        }

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public float getCost() {
            return cost;
        }
    }

    /**
     * Same shape as Class_imagesEntity but a separate type, so a list of one can't be assigned to
     * the other's field.
     */
    public class Campus_imagesEntity {
        private String url;

        /**
         * Stores the URL text unchanged; no format check.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Inner class holding one image URL; created as detail.new Class_imagesEntity().
     */
    public class Class_imagesEntity {
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            // Returns the URL as stored, null if setUrl was never called.
            return url;
        }
    }
}
