/*
 * Holds course search options as nullable strings plus a list of open times, and can be passed
 * between components through a Parcel. Equality is based on the toString rendering, which skips
 * empty options. clone copies the open-times list into a new one and turns some empty strings into
 * null. isEmpty counts only null as unset. Builder wraps one instance and joins privileges into a
 * comma-separated string.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFilter implements Cloneable,Parcelable {
    public String mFreeTrail = null;//是否试听
    public String mJoinAnyTime = null;//是否随时插班
    public String mExitAnyTime = null;//是否随时退班
    public String mPreparing = null;//是否培训中课程

    public String multiple = null;//是否多年龄段
    public String combo = null;//是否套餐

    public String mDayOfWeek = null;//日期
    /**
     * clear empties this list in place and keeps the same list object.
     */
    public List<String> mOpenTimes = new ArrayList<>();//时间
    public String mCourseCoin = null;//是否课件币课程
    public String privileges;//特权标签。

    /**
     * Resets every option to null and empties the open-times list.
     */
    public void clear() {
        mFreeTrail = null;
        mJoinAnyTime = null;
        mExitAnyTime = null;
        mPreparing = null;

        mDayOfWeek = null;

        multiple = null;
        combo = null;
        mCourseCoin = null;
        privileges = null;
        mOpenTimes.clear();
    }

    /**
     * Two filters are equal when their renderings match, so a field set to "" equals one left null
     * because the rendering skips both.
     */
    @Override
    public boolean equals(Object filter) {
        if(filter instanceof CourseFilter){
            return toString().equals(filter.toString());
        }
        return false;
    }

    @Override
    public String toString() {
        // Open times are joined with no separator, e.g. ["08","10"] becomes "0810".
        StringBuilder otBuffer = new StringBuilder("");
        for (String ot : mOpenTimes) {
            otBuffer.append(ot);
        }
        // Each non-empty option adds its label and value, e.g. mFreeTrail "1" and combo "0" render
        // as "mFreeTrail1combo0"; privileges use the label "panicBuy".
        return new StringBuilder()
                .append(TextUtils.isEmpty(mFreeTrail) ? "" : "mFreeTrail" + mFreeTrail)
                .append(TextUtils.isEmpty(mJoinAnyTime) ? "" : "mJoinAnyTime" + mJoinAnyTime)
                .append(TextUtils.isEmpty(mExitAnyTime) ? "" : "mExitAnyTime" + mExitAnyTime)
                .append(TextUtils.isEmpty(mPreparing) ? "" : "mPreparing" + mPreparing)
                .append(TextUtils.isEmpty(multiple) ? "" : "multiple" + multiple)
                .append(TextUtils.isEmpty(combo) ? "" : "combo" + combo)
                .append(TextUtils.isEmpty(mDayOfWeek) ? "" : "mDayOfWeek" + mDayOfWeek)
                .append(TextUtils.isEmpty(mCourseCoin) ? "" : "mCourseCoin" + mCourseCoin)
                .append(TextUtils.isEmpty(privileges) ? "" : "panicBuy" + privileges)
                .append(TextUtils.isEmpty(otBuffer) ? "" : "ot" + otBuffer)
                .toString();
    }

    @Override
    public CourseFilter clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference, including multiple, combo and mCourseCoin;
        // the lines below then turn empty strings into null for the listed fields.
        CourseFilter clone = (CourseFilter) super.clone();
        clone.mFreeTrail = TextUtils.isEmpty(mFreeTrail) ? null : mFreeTrail;
        clone.mJoinAnyTime = TextUtils.isEmpty(mJoinAnyTime) ? null : mJoinAnyTime;
        clone.mExitAnyTime = TextUtils.isEmpty(mExitAnyTime) ? null : mExitAnyTime;
        clone.mPreparing = TextUtils.isEmpty(mPreparing) ? null : mPreparing;

        clone.mDayOfWeek = TextUtils.isEmpty(mDayOfWeek) ? null : mDayOfWeek;

        clone.privileges = TextUtils.isEmpty(privileges) ? null : privileges;

        // A new list is built, so adding to or removing from the clone's open times does not
        // change the original.
        List<String> ots = new ArrayList<>();
        for (String ot : mOpenTimes) {
            ots.add(ot + "");
        }
        clone.mOpenTimes = ots;
        return clone;
    }

    /**
     * Only null counts as unset here, so a field holding "" makes the filter non-empty even though
     * toString ignores it.
     */
    public boolean isEmpty() {
        return (mFreeTrail == null)
                && (mJoinAnyTime == null)
                && (mExitAnyTime == null)
                && (mPreparing == null)
                && (mDayOfWeek == null)
                && (multiple == null)
                && (combo == null)
                && (mCourseCoin == null)
                && (privileges == null)
                && (mOpenTimes == null || mOpenTimes.isEmpty());
    }

    /**
     * Wraps a single filter, and build returns that same instance, so calling addPrivilege after
     * build also changes the filter already returned.
     */
    public static class Builder {
        private CourseFilter params;

        public Builder() {
            this.params = new CourseFilter();
        }

        /**
         * The first call sets the value and later calls append with a comma, e.g. "a" then "b"
         * gives "a,b".
         */
        public Builder addPrivilege(String privilege) {
            if(params.privileges == null){
                params.privileges = privilege;
            }else{
                params.privileges += ("," + privilege);
            }
            return this;
        }

        public CourseFilter build() {
            return params;
        }
    }

    public CourseFilter() {
    }

    /**
     * The fields must be read in the exact order writeToParcel writes them (privileges before
     * mDayOfWeek, the list before mCourseCoin), or values land in the wrong fields.
     */
    protected CourseFilter(Parcel in) {
        mFreeTrail = in.readString();
        mJoinAnyTime = in.readString();
        mExitAnyTime = in.readString();
        mPreparing = in.readString();
        multiple = in.readString();
        combo = in.readString();
        privileges = in.readString();
        mDayOfWeek = in.readString();
        mOpenTimes = in.createStringArrayList();
        mCourseCoin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFreeTrail);
        dest.writeString(mJoinAnyTime);
        dest.writeString(mExitAnyTime);
        dest.writeString(mPreparing);
        dest.writeString(multiple);
        dest.writeString(combo);
        dest.writeString(privileges);
        dest.writeString(mDayOfWeek);
        dest.writeStringList(mOpenTimes);
        dest.writeString(mCourseCoin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseFilter> CREATOR = new Creator<CourseFilter>() {
        @Override
        public CourseFilter createFromParcel(Parcel in) {
            return new CourseFilter(in);
        }

        @Override
        public CourseFilter[] newArray(int size) {
            return new CourseFilter[size];
        }
    };
}
