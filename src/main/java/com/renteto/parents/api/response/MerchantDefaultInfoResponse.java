/*
 * Holds a default city, by id and name, and an address string, each nested under result; either
 * part stays null until assigned.
 */
package com.renteto.parents.api.response;

public class MerchantDefaultInfoResponse  extends BaseResponse {

    public Result result;

    public static class Result {
        public DefaultCity area;

        public Addr addr;

        public static class DefaultCity {
            public String city_id;
            public String city_name;
        }

        public static class Addr {
            public String address;
        }
    }
}
