/*
 * Place search data: districts with counts, and two lists, nearby and data, that share the
 * Distance shape.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class SearchRegionResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Region> region;
        public List<Distance> nearby;
        public List<Distance> data;

        /**
         * Distance pairs an id and name with a campus id and name.
         */
        public static class Distance {
            public String id;
            public String name;
            public String campus_id;
            public String campus_name;
        }

        public static class Region {
            public String district_id;
            public String district_name;
            public String count;
        }
    }
}
