/*
 * Gathers course filter conditions and paging into two maps for a goods-list request, via a
 * chained Builder. Each filter setter puts one or two fixed keys into conditions. pageInfo fills
 * page_infos. Three finishers return the same params object: build adds nothing,
 * buildWithDefaultMerchantId writes ApiConfig's merchant id into conditions, and
 * buildWithMerchantId sets only the inherited merchant_id field. That field and the conditions
 * entry are separate copies and may hold different values.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsParams extends BaseParams {

    /**
     * 课程筛选参数 (封装)
     * merchant_id 商户id
     *
     * city_id 城市id
     * lng 经度
     * lat 纬度
     * goods_name 课程名称
     * campus_id 校区id
     * district_id 区域id
     * start_date
     * nearby 距离
     * category 类别
     * sort 排序方式
     * is_audition 是否支持试听
     * is_transfer 是否支持转让
     * retreat_rule 退班规则
     * is_show 是否限制上课时间
     * is_open_class 是否开放学员
     * continuous_sign_up 是否支持连续报名
     * packages 是否排除套餐课程
     * class_week 课程周几
     * class_time 课程时段，多选
     * price_region 价格区间
     * teacher_id 老师id
     * discount_plan_id 优惠方案ID
     * privileges 特权课代码
     * grade_id 年级id
     *
     * curr_page 当前页
     * page_size 每页条数
     */
    public Map<String, Object> conditions;
    /**
     * Paging values as strings under "curr_page" and "page_size"; the map is empty until pageInfo
     * is called.
     */
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsParams> {
        private final GoodsParams params;

        public Builder() {
            this.params = new GoodsParams();
            // Both maps are created here, so every setter can put into them without null checks.
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Puts merchant_id into conditions, not onto the inherited field;
         * buildWithDefaultMerchantId later overwrites this same key.
         */
        public Builder merchantId(String merchant_id) {
            params.conditions.put("merchant_id", merchant_id);
            return this;
        }

        public Builder campusId(String campus_id) {
            params.conditions.put("campus_id", campus_id);
            return this;
        }

        public Builder cityId(String city_id) {
            params.conditions.put("city_id", city_id);
            return this;
        }

        /**
         * Sets both coordinates in one call so lng and lat are always written together.
         */
        public Builder lngLat(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder goodsName(String goods_name) {
            params.conditions.put("goods_name", goods_name);
            return this;
        }

        public Builder nearby(String nearby) {
            params.conditions.put("nearby", nearby);
            return this;
        }

        public Builder districtId(String district_id) {
            params.conditions.put("district_id", district_id);
            return this;
        }

        public Builder start_date(String start_date) {
            params.conditions.put("start_date", start_date);
            return this;
        }

        public Builder category(String category) {
            params.conditions.put("category", category);
            return this;
        }

        public Builder sort(String sort) {
            params.conditions.put("sort", sort);
            return this;
        }

        /**
         * The boolean-like filters (is_audition, is_transfer, is_open_class and the rest) are
         * strings; nothing here limits their values.
         */
        public Builder setAudition(String is_audition) {
            params.conditions.put("is_audition", is_audition);
            return this;
        }

        public Builder setTransfer(String is_transfer) {
            params.conditions.put("is_transfer", is_transfer);
            return this;
        }

        public Builder retreatRule(String retreat_rule) {
            params.conditions.put("retreat_rule", retreat_rule);
            return this;
        }

        public Builder isShow(String is_show) {
            params.conditions.put("is_show", is_show);
            return this;
        }

        public Builder setOpenClass(String is_open_class) {
            params.conditions.put("is_open_class", is_open_class);
            return this;
        }

        public Builder continuousSignUp(String continuous_sign_up) {
            params.conditions.put("continuous_sign_up", continuous_sign_up);
            return this;
        }

        public Builder packages(String packages) {
            params.conditions.put("packages", packages);
            return this;
        }

        public Builder classWeek(String class_week) {
            params.conditions.put("class_week", class_week);
            return this;
        }

        /**
         * Stores the list object itself as the value, which is why conditions holds Object values
         * rather than strings; later edits to the list show up here.
         */
        public Builder classTime(List<String> class_time) {
            params.conditions.put("class_time", class_time);
            return this;
        }

        public Builder priceRegion(String price_region) {
            params.conditions.put("price_region", price_region);
            return this;
        }

        public Builder teacherId(String teacher_id) {
            params.conditions.put("teacher_id", teacher_id);
            return this;
        }

        public Builder discountPlanId(String discount_plan_id) {
            params.conditions.put("discount_plan_id", discount_plan_id);
            return this;
        }

        public Builder privileges(String privileges) {
            params.conditions.put("privileges", privileges);
            return this;
        }

        public Builder gradeId(String grade_id) {
            params.conditions.put("grade_id", grade_id);
            return this;
        }

        /**
         * Converts the ints to strings; for example, curr_page 3 and page_size 15 give "3" and
         * "15". There is no range check.
         */
        public Builder pageInfo(int curr_page, int page_size) {
            params.page_infos.put("curr_page", curr_page + "");
            params.page_infos.put("page_size", page_size + "");
            return this;
        }

        /**
         * Overwrites any merchant_id already put by merchantId with ApiConfig.getMerchantId(),
         * then returns the object.
         */
        public GoodsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        /**
         * Returns the object as filled so far; no merchant id is added.
         */
        public GoodsParams build() {
            return params;
        }

        /**
         * Sets only the inherited merchant_id field, while conditions keeps whatever merchant_id
         * entry it already had, if any.
         */
        @Override
        public GoodsParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

}
