/*
 * Parcelable wrapper around one GoodsOtmBean taken from AppConfigResponse's template data. The
 * field is private and reached only through its getter and setter. It is written with
 * writeParcelable and read back with readParcelable, so GoodsOtmBean must itself be Parcelable for
 * this to compile.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseTPLConfig implements Parcelable {

    public static final Creator<CourseTPLConfig> CREATOR = new Creator<CourseTPLConfig>() {
        @Override
        public CourseTPLConfig createFromParcel(Parcel in) {
            return new CourseTPLConfig(in);
        }

        @Override
        public CourseTPLConfig[] newArray(int size) {
            return new CourseTPLConfig[size];
        }
    };
    private AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean goods_otm;

    public AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean getGoods_otm() {
        return goods_otm;
    }

    public void setGoods_otm(AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean goods_otm) {
        this.goods_otm = goods_otm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.goods_otm, flags);
    }

    public CourseTPLConfig() {
    }

    /**
     * Uses GoodsOtmBean's class loader so its stored class name can be resolved; a null goods_otm
     * written earlier is read back as null.
     */
    protected CourseTPLConfig(Parcel in) {
        this.goods_otm = in.readParcelable(AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean.class.getClassLoader());
    }
}
