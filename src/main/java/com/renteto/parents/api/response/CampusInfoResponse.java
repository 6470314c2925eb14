/*
 * Uses the same letter-grouped campus layout as BranchListResponse, with city_id and distance
 * added to each campus. The toString methods nest: ResultBean prints its data list, whose string
 * form includes each DataBean's toString, which in turn prints its campus list.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CampusInfoResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        @Override
        public String toString() {
            // A null data list prints as ResultBean{data=null} rather than failing.
            return "ResultBean{" +
                    "data=" + data +
                    '}';
        }

        public List<DataBean> data;

        public static class DataBean {

            @Override
            public String toString() {
                return "DataBean{" +
                        "letter='" + letter + '\'' +
                        ", campuslist=" + campuslist +
                        '}';
            }

            public String letter;
            public List<CampuslistBean> campuslist;

            public static class CampuslistBean {

                @Override
                public String toString() {
                    // Wraps each field in single quotes and prints a null as null. For example,
                    // campus_id 7 and campus_name North with the rest unset give
                    // CampuslistBean{campus_id='7', campus_name='North', city_id='null',
                    // acronym='null', distance='null'}.
                    return "CampuslistBean{" +
                            "campus_id='" + campus_id + '\'' +
                            ", campus_name='" + campus_name + '\'' +
                            ", city_id='" + city_id + '\'' +
                            ", acronym='" + acronym + '\'' +
                            ", distance='" + distance + '\'' +
                            '}';
                }

                public String campus_id;
                public String campus_name;
                public String city_id;
                public String acronym;
                public String distance;
            }
        }
    }
}
