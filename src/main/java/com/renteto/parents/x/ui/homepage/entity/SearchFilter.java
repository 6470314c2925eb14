/*
 * Holds the parameters of one search (the kind of goods, sort order, category, location and
 * further filters) and carries them between screens, either as a Parcelable or as a copy made by
 * clone. A new instance starts as a course search with that type's first sort option. setGoodType
 * and the Builder's build methods switch the kind of search. setNearby and setRegionId each clear
 * the other. Equality compares toString output, which joins most fields, and the parcel write and
 * read methods must follow one shared field order.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.x.utils.Constants;

/**
 * 搜索参数
 */
public class SearchFilter implements Parcelable, Cloneable {

    //查询的商品类型
    private int goodType = Constants.SearchCategory.SEARCHCOURSE.getSearchCode();
    /**
     * This field and sortId are derived from the course code: goodName from FILTER_GOOD_TYPES, and
     * sortId as element [0][0] of the sort table for goodType. The sortId initializer reads
     * goodType, so goodType must stay declared above it, because field initializers run in
     * declaration order.
     */
    private String goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCOURSE.getSearchCode());
    //排序方式
    private String sortId = Constants.SORT_FILTERS.get(goodType)[0][0];
    //目录id
    private Category category = null;
    //附近
    private String nearby;
    //城市ID
    private String regionId;
    //查询的条件
    private String condition;
    //优惠id
    private String discountPlanId;
    //校区ID
    private String campusId;
    //TeacherId
    private String teacherId;
    //开课日期
    private String start_date;
    //年级
    private String grade;
    //目录id
    private String category_ids;
    //上课模式
    private String teaching_mode;
    //年季
    private String nianji;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getTeaching_mode() {
        return teaching_mode;
    }

    public void setTeaching_mode(String teaching_mode) {
        this.teaching_mode = teaching_mode;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    /**
     * Not part of toString, so it has no effect on equals, though clone and the parcel both carry
     * it.
     */
    private boolean courseListOnly = false;

    public int getGoodType() {
        return goodType;
    }

    public String getGoodName() {
        return goodName;
    }

    /**
     * Only sortId follows the new type here; goodName is left as it was and has to be set
     * separately with setGoodName.
     */
    public void setGoodType(int goodType) {
        this.goodType = goodType;
        // The teacher, one-to-one and rolling types keep the previous sortId. Every other type
        // resets it to its first sort option.
        if (goodType != Constants.SearchCategory.SEARCHTEACHER.getSearchCode()
                && goodType != Constants.SearchCategory.SEARCHONETOONE.getSearchCode()
                && goodType != Constants.SearchCategory.SEARCHROLLING.getSearchCode()) {
            // Any type reaching this line needs an entry in SORT_FILTERS with at least one row, or
            // the lookup throws.
            this.sortId = Constants.SORT_FILTERS.get(goodType)[0][0];
        }
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Returns null when no category is set.
     */
    public String getCategoryId() {
        if (category != null) {
            return category.getId();
        }
        return null;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public String getNearby() {
        return nearby;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getCampusId() {
        return campusId;
    }

    /**
     * Nearby and region are alternatives: setting either one clears the other.
     */
    public void setNearby(String nearby) {
        this.nearby = nearby;
        this.regionId = null;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
        this.nearby = null;
    }

    public String getDiscountPlanId() {
        return discountPlanId;
    }

    public void setDiscountPlanId(String discountPlanId) {
        this.discountPlanId = discountPlanId;
    }

    public boolean isCourseListOnly() {
        return courseListOnly;
    }

    public void setCourseListOnly(boolean courseListOnly) {
        this.courseListOnly = courseListOnly;
    }

    public SearchFilter() {
    }

    @Override
    public SearchFilter clone() throws CloneNotSupportedException {
        // super.clone() already copies every field shallowly, and the calls below copy them once
        // more.
        SearchFilter clone = (SearchFilter) super.clone();
        clone.setCondition(this.getCondition());
        // The Category object is shared with the source, not duplicated.
        clone.setCategory(this.getCategory());
        // setGoodType may overwrite sortId with the type's default, so setSortId must come after
        // it to restore the source's sort.
        clone.setGoodType(this.getGoodType());
        clone.setSortId(this.getSortId());
        clone.setGoodName(this.getGoodName());
        // regionId and nearby are assigned directly because their setters clear each other.
        // Calling setRegionId and then setNearby would lose regionId.
        clone.regionId = this.getRegionId();
        clone.nearby = this.getNearby();
        clone.setDiscountPlanId(this.getDiscountPlanId());
        clone.setCourseListOnly(this.isCourseListOnly());
        clone.setCampusId(this.getCampusId());
        clone.setTeacherId(this.getTeacherId());
        clone.setStart_date(this.getStart_date());
        clone.setGrade(this.getGrade());
        clone.setCategory_ids(this.getCategory_ids());
        clone.setTeaching_mode(this.getTeaching_mode());
        clone.setNianji(this.getNianji());
        return clone;

    }

    @Override
    public String toString() {
        // Joins goodType, goodName and sortId, then each non-empty optional string, then the
        // category id, with no separators. Null or empty optionals add nothing, while a null
        // goodName or sortId appears as the text "null". For example, goodType 1, goodName
        // "Course", sortId "0" and regionId "5", with nothing else set, give "1Course05".
        return goodType + "" + goodName + sortId + (TextUtils.isEmpty(nearby) ? "" : nearby)
                + (TextUtils.isEmpty(regionId) ? "" : regionId)
                + (TextUtils.isEmpty(condition) ? "" : condition)
                + (TextUtils.isEmpty(discountPlanId) ? "" : discountPlanId)
                + (TextUtils.isEmpty(campusId) ? "" : campusId)
                + (TextUtils.isEmpty(teacherId) ? "" : teacherId)
                + (TextUtils.isEmpty(start_date) ? "" : start_date)
                + (TextUtils.isEmpty(grade) ? "" : grade)
                + (TextUtils.isEmpty(category_ids) ? "" : category_ids)
                + (TextUtils.isEmpty(teaching_mode) ? "" : teaching_mode)
                + (TextUtils.isEmpty(nianji) ? "" : nianji)
                + (category == null ? "" : category.getId());
    }

    @Override
    public boolean equals(Object o) {
        // A null or a non-SearchFilter argument is unequal. Otherwise two filters match exactly
        // when their toString keys match.
        if (o instanceof SearchFilter) {
            return o.toString().equals(this.toString());
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in SearchFilter(Parcel), field for field.
        // courseListOnly goes as one byte: 1 for true, 0 for false.
        dest.writeInt(this.goodType);
        dest.writeString(this.goodName);
        dest.writeString(this.sortId);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.nearby);
        dest.writeString(this.regionId);
        dest.writeString(this.condition);
        dest.writeString(this.discountPlanId);
        dest.writeByte(this.courseListOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.campusId);
        dest.writeString(this.teacherId);
        dest.writeString(this.start_date);
        dest.writeString(this.grade);
        dest.writeString(this.category_ids);
        dest.writeString(this.teaching_mode);
        dest.writeString(this.nianji);
    }

    protected SearchFilter(Parcel in) {
        this.goodType = in.readInt();
        this.goodName = in.readString();
        this.sortId = in.readString();
        // Uses Category's class loader to match writeParcelable above; a null category written
        // comes back as null.
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.nearby = in.readString();
        this.regionId = in.readString();
        this.condition = in.readString();
        this.discountPlanId = in.readString();
        // Any nonzero byte reads as true.
        this.courseListOnly = in.readByte() != 0;
        this.campusId = in.readString();
        this.teacherId = in.readString();
        this.start_date = in.readString();
        this.grade = in.readString();
        this.category_ids = in.readString();
        this.teaching_mode = in.readString();
        this.nianji = in.readString();
    }

    /**
     * Required by Parcelable; each SearchFilter is rebuilt through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SearchFilter> CREATOR = new Parcelable.Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel source) {
            return new SearchFilter(source);
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills one SearchFilter created up front. Each build method stamps the search kind onto that
     * same instance and returns it, so later builder calls change a filter that has already been
     * returned.
     */
    public static class Builder {
        private final SearchFilter params;

        public Builder() {
            params = new SearchFilter();
        }

        public Builder category(Category category) {
            // Fields are written directly, bypassing the setters.
            params.category = category;
            return this;
        }

        public Builder condition(String condition) {
            params.condition = condition;
            return this;
        }

        public Builder discountPlanId(String discountPlanId) {
            params.discountPlanId = discountPlanId;
            return this;
        }

        public Builder courseListOnly(boolean courseListOnly) {
            params.courseListOnly = courseListOnly;
            return this;
        }

        public SearchFilter buildToCampus() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCAMPUS.getSearchCode());
            // goodType is set directly instead of through setGoodType, so sortId keeps the course
            // default it received at construction.
            params.goodType = Constants.SearchCategory.SEARCHCAMPUS.getSearchCode();
            return params;
        }

        public SearchFilter buildToCourse() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCOURSE.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHCOURSE.getSearchCode();
            return params;
        }

        public SearchFilter buildToTeacher() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHTEACHER.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHTEACHER.getSearchCode();
            return params;
        }

        public SearchFilter buildToOneToOne() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHONETOONE.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHONETOONE.getSearchCode();
            return params;
        }

        public SearchFilter buildToRolling() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHROLLING.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHROLLING.getSearchCode();
            return params;
        }


        /**
         * 为了校区详情页课程搜索跳转
         */
        public SearchFilter buildToCampusCourseSearch(String campusId) {
            // campusId is stored as given, null included.
            params.campusId = campusId;
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCOURSE.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHCOURSE.getSearchCode();
            return params;
        }


        /**
         * 为了校区详情页教师搜索跳转
         */
        public SearchFilter buildToCampusTeacherSearch(String campusId) {
            params.campusId = campusId;
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHTEACHER.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHTEACHER.getSearchCode();
            return params;
        }

    }

}
