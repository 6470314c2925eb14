/*
 * Holds the filter choices for invoice courses: lists of year, season and campus factors, each
 * with a default selection. All three factor types are id and name pairs whose toString returns
 * the name. When the name is null or empty, toString returns an empty string, so text built from a
 * factor never shows "null".
 */
package com.renteto.parents.api.response;

import android.text.TextUtils;

import java.util.List;

/**
 * 描述: 发票课程筛选因子
 */
public class InvoiceCourseFilterResponse extends BaseResponse{
    public Result result;
    public static class Result {


        /**
         * year_factors : [[{Year表id},{"name": "2016年"},{"id": "2015"}]
         * season_factors : [[{"type":0,"name":"秋季"},{"type":1,"name":"春季"}]]
         * campus_factors : [{"id": "21","name": "校区名称"}]
         */
        public List<YearFactor> year_factors;
        public YearFactor default_year;

        public List<SeasonFactor> season_factors;
        public SeasonFactor default_season;

        public CampusFactor default_campus;
        public List<CampusFactor> campus_factors;


        /**
         * Cloneable with no clone override means Object.clone makes a shallow field copy instead
         * of throwing CloneNotSupportedException.
         */
        public static class YearFactor implements Cloneable{

            /**
             * id : {Year表id}
             * name : 2016年
             */
            public String id;
            public String name;

            @Override
            public String toString() {
                // TextUtils.isEmpty covers both a null name and a zero-length name.
                return TextUtils.isEmpty(name)?"":name;
            }
        }

        public static class SeasonFactor implements Cloneable{

            /**
             * type : 0
             * name : 秋季
             */
            public String id;
            public String name;

            @Override
            public String toString() {
                return TextUtils.isEmpty(name)?"":name;
            }
        }

        public static class CampusFactor implements Cloneable{

            /**
             * id : 21
             * name : 校区名称
             */
            public String id;
            public String name;

            @Override
            public String toString() {
                return TextUtils.isEmpty(name)?"":name;
            }
        }
    }
}
