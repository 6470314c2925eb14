/*
 * Holds one campus in result, with id, name, address and a nearest value, all as Strings.
 */
package com.renteto.parents.api.response;

public class NearestCampusResponse extends BaseResponse{
    public Result result;

    public static class Result{
        public String id;
        public String name;
        public String nearest;
        public String address;

    }

}
