/*
 * Reply types for the app configuration: result nests the template set, where most pages share the
 * one-code TplBean, while home, goods_otm and course_comment each have a type of their own.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The merchant's app settings: contact phone, theme colour, invoice type, and for each hybrid page
 * the code of the template it uses. The home template also carries the home page switches, each
 * on only when it is "1".
 */
public class AppConfigResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String invoice_type;
        public String merchant_phone;
        public String theme_color;
        /**
         * The per-page codes are reached only through template; any page entry the reply leaves
         * unset stays null.
         */
        public TemplateBean template;

        public static class TemplateBean {
            public HomeBean home;
            public GoodsOtmBean goods_otm;
            public CourseCommentBean course_comment;
            public TplBean campus;
            public TplBean goods_oto;
            public TplBean teacher;
            public TplBean system_setup;
            public TplBean my_auditions;
            public TplBean goods_roll;
            public TplBean news;
            public TplBean schedule;

            /**
             * A page template, named by its code.
             */
            public static class TplBean {
                public String code;
            }

            public static class HomeBean {
                public String code;
                public ConfigBean config;

                public static class ConfigBean {
                    public String is_show_course_label;
                    public String is_show_home_search;
                    public String is_message;
                }
            }

            public static class CourseCommentBean {
                public String code;
            }

            /**
             * Of the template types only this one is Parcelable, and it writes and reads just its
             * code.
             */
            public static class GoodsOtmBean implements Parcelable {
                public String code;

                public GoodsOtmBean() {
                }

                /**
                 * Reads fields in the order writeToParcel writes them; with code as the only field
                 * the order holds trivially, but any added field must go in the same place in both
                 * methods.
                 */
                protected GoodsOtmBean(Parcel in) {
                    this.code = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.code);
                }

                @Override
                public int describeContents() {
                    // Returns 0 because the object holds no file descriptors.
                    return 0;
                }

                /**
                 * Parcel looks up this public static CREATOR field by name to rebuild objects;
                 * newArray only sizes an empty array.
                 */
                public static final Creator<GoodsOtmBean> CREATOR = new Creator<GoodsOtmBean>() {
                    @Override
                    public GoodsOtmBean createFromParcel(Parcel source) {
                        return new GoodsOtmBean(source);
                    }

                    @Override
                    public GoodsOtmBean[] newArray(int size) {
                        return new GoodsOtmBean[size];
                    }
                };
            }
        }
    }
}
