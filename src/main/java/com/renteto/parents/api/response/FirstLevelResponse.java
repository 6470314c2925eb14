/*
 * Response holding a flat list of entries, each just an id and a name as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FirstLevelResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        public List<Profession> data;

        public static class Profession {
            public String id;
            public String name;
        }
    }
}
