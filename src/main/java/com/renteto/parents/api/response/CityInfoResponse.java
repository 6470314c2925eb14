/*
 * Response carrying a list of cities, each an id and a name. The toString methods nest: ResultBean
 * prints data, which prints each City as City{city_id='…', city_name='…'}, with null fields shown
 * as null.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CityInfoResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        @Override
        public String toString() {
            return "ResultBean{" +
                    "data=" + data +
                    '}';
        }

        public List<City> data;

        public static class City {

            @Override
            public String toString() {
                return "City{" +
                        "city_id='" + city_id + '\'' +
                        ", city_name='" + city_name + '\'' +
                        '}';
            }

            public String city_id;
            public String city_name;
        }
    }
}
