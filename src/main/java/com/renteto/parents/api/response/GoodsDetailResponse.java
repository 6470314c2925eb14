/*
 * Response wrapper for the detail of one goods item. It holds the class name, quota and sold
 * counts, prices, flags held as "0"/"1" strings, teacher and campus data, coordinates and a
 * purchase status, plus nested lists of lesson plans, discount plans, images and discount
 * activities. Result and LessonPlan are Parcelable; GoodsImg and DiscountPlan are Serializable so
 * they can travel inside a Parcel list. Result.writeToParcel and the Parcel constructor form a
 * pair that moves a fixed sequence of values by position, so both must change together.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailResponse extends BaseResponse {

    public Result result;


    /**
     * Carries 29 of its fields across a Parcel. panic_buying, lession_arrange, goods_week,
     * lessons_minutes, is_full_class, parent_is_audition, parent_is_transfer, discount_info,
     * merchant_id and telephone are not written, so after a round trip they are null.
     */
    public static class Result implements Parcelable {

        /**
         * GoodsImg is Serializable rather than Parcelable, so writeList stores each one through
         * Java serialization inside the Parcel.
         */
        public static class GoodsImg implements Serializable {
            public String id;
            public String url;
        }

        /**
         * Counts and prices such as total, saled and cost arrive as strings, not numbers.
         */
        public String total;    //总名额
        public String saled;    //已选人数
        public String browse_number;
        public String name; //班级名称
        public String cost; //成本
        public String mall_cost;
        public String is_enforce; //是否为强制排课
        public String retreat_rule; //退费规则
        public String is_audition; //是否提供试听
        public String is_transfer; //是否提供转班
        public String adaptive_population; //适应人群
        public String teaching_target; //上课目标
        public String course_highlight; //课程亮点
        public String admissions; //招生简章
        public String teaching_program; //教学大纲
        public String teacher_name; //老师名
        public String campus_id;
        public String campus_name;  //校区名名字
        public String address; //校区地址
        public String is_shiopping_cart;  //此商品是否在购物车了
        public String shiopping_cart_num; //购物车中此产品的数量
        public String teacher_id;
        public String packages; //一口价
        public String lng; //经度
        public String lat; //纬度
        public int status; // 购买状态 0.未购买 1.已排课 2. 已约满
        public String panic_buying; //特价时段
        /**
         * 课程安排
         */
        public List<String> lession_arrange;
        /**
         * 有效时间
         */
        public String goods_week;
        /**
         * 课时
         */
        public LessonsMinutesBean lessons_minutes;

        /**
         * 课节排期
         */
        public List<LessonPlan> lessons;
        /**
         * 一口价
         */
        public List<DiscountPlan> discount_plans;
        /**
         * img_Url
         */
        public List<GoodsImg> goods_imgs;
        public String is_full_class;
        /**
         * 家长端是否可试听 0为不可 1 为可以
         */
        public String parent_is_audition;
        /**
         * 家长端是否可转班 0为不可 1 为可以
         */
        public String parent_is_transfer;
        public List<DiscountActive> discount_info; //商品活动

        public String merchant_id;

        public String telephone;


        public static class LessonsMinutesBean {
            public String lessons_count;
            public String minutes;
        }

        /**
         * Serializable so that discount_plans can go through writeList and readList.
         */
        public static class DiscountPlan implements Serializable {
            /**
             * id : 个人包课优惠折扣id
             * start_date : 优惠开始时间
             * end_date : 优惠结束时间
             */

            public String id;
            public String discount_use_type;  // 如果是1 则为特价 2 则为 报名优惠
            public String name;
            public String start_date;
            public String end_date;
        }

        /**
         * DiscountActive is neither Parcelable nor Serializable, and discount_info, which holds
         * it, is never parceled.
         */
        public static class DiscountActive {
            /**
             * id : 个人包课优惠折扣id
             * tag : 标签,
             * msg : 标签,
             * colour : 颜色 eg 5255e3
             */

            public String id;
            public String tag;
            public String msg;
            public String type;
            public String colour;
            public String onclick;

        }

        /**
         * LessonPlan is Parcelable so the lessons list can use writeTypedList and
         * createTypedArrayList, which rely on its CREATOR.
         */
        public static class LessonPlan implements Parcelable {
            public String lesson_num;
            public String open_date;
            public String class_time;
            public String week;
            public String is_finished;

            public String minutes;
            public String goods_week;
            public String goods_id;
            public String teacher_id;

            public LessonPlan() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes minutes before is_finished, the reverse of their declaration order; the
                // Parcel constructor below reads in this same order.
                dest.writeString(this.lesson_num);
                dest.writeString(this.open_date);
                dest.writeString(this.class_time);
                dest.writeString(this.week);
                dest.writeString(this.minutes);
                dest.writeString(this.is_finished);
                dest.writeString(this.goods_week);
                dest.writeString(this.goods_id);
                dest.writeString(this.teacher_id);
            }

            /**
             * Reads the nine strings in write order; nulls that were written come back as null.
             */
            protected LessonPlan(Parcel in) {
                this.lesson_num = in.readString();
                this.open_date = in.readString();
                this.class_time = in.readString();
                this.week = in.readString();
                this.minutes = in.readString();
                this.is_finished = in.readString();
                this.goods_week = in.readString();
                this.goods_id = in.readString();
                this.teacher_id = in.readString();
            }

            public static final Parcelable.Creator<LessonPlan> CREATOR = new Parcelable.Creator<LessonPlan>() {
                @Override
                public LessonPlan createFromParcel(Parcel source) {
                    return new LessonPlan(source);
                }

                @Override
                public LessonPlan[] newArray(int size) {
                    return new LessonPlan[size];
                }
            };
        }

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is the 22 strings from total to teacher_id, then discount_plans,
            // packages, goods_imgs, lessons, lng, lat and status. The constructor reads the same
            // sequence, and inserting a value in one but not the other shifts every later read.
            dest.writeString(this.total);
            dest.writeString(this.saled);
            dest.writeString(this.browse_number);
            dest.writeString(this.name);
            dest.writeString(this.cost);
            dest.writeString(this.mall_cost);
            dest.writeString(this.is_enforce);
            dest.writeString(this.retreat_rule);
            dest.writeString(this.is_audition);
            dest.writeString(this.is_transfer);
            dest.writeString(this.adaptive_population);
            dest.writeString(this.teaching_target);
            dest.writeString(this.course_highlight);
            dest.writeString(this.admissions);
            dest.writeString(this.teaching_program);
            dest.writeString(this.teacher_name);
            dest.writeString(this.campus_id);
            dest.writeString(this.campus_name);
            dest.writeString(this.address);
            dest.writeString(this.is_shiopping_cart);
            dest.writeString(this.shiopping_cart_num);
            dest.writeString(this.teacher_id);
            // writeList writes a count and then each element tagged by its type; for a null list
            // it writes -1.
            dest.writeList(this.discount_plans);
            dest.writeString(this.packages);
            dest.writeList(this.goods_imgs);
            // writeTypedList uses each LessonPlan's own writeToParcel without writing a class name
            // per element, so the reader must supply LessonPlan.CREATOR.
            dest.writeTypedList(this.lessons);
            dest.writeString(this.lng);
            dest.writeString(this.lat);
            dest.writeInt(this.status);
        }

        protected Result(Parcel in) {
            this.total = in.readString();
            this.saled = in.readString();
            this.browse_number = in.readString();
            this.name = in.readString();
            this.cost = in.readString();
            this.mall_cost = in.readString();
            this.is_enforce = in.readString();
            this.retreat_rule = in.readString();
            this.is_audition = in.readString();
            this.is_transfer = in.readString();
            this.adaptive_population = in.readString();
            this.teaching_target = in.readString();
            this.course_highlight = in.readString();
            this.admissions = in.readString();
            this.teaching_program = in.readString();
            this.teacher_name = in.readString();
            this.campus_id = in.readString();
            this.campus_name = in.readString();
            this.address = in.readString();
            this.is_shiopping_cart = in.readString();
            this.shiopping_cart_num = in.readString();
            this.teacher_id = in.readString();
            // The list is created before readList fills it, so discount_plans is never null after
            // unparceling; a null list that was written comes back empty.
            this.discount_plans = new ArrayList<DiscountPlan>();
            // The class loader is passed so the Serializable DiscountPlan elements can be resolved
            // when they are read back.
            in.readList(this.discount_plans, DiscountPlan.class.getClassLoader());
            this.packages = in.readString();
            this.goods_imgs = new ArrayList<GoodsImg>();
            in.readList(this.goods_imgs, GoodsImg.class.getClassLoader());
            // Unlike the two lists above, lessons comes back null when null was written, since
            // createTypedArrayList returns null for a -1 count.
            this.lessons = in.createTypedArrayList(LessonPlan.CREATOR);
            this.lng = in.readString();
            this.lat = in.readString();
            this.status = in.readInt();
        }

        /**
         * CREATOR is what readParcelable and typed-list reads use to rebuild a Result.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
