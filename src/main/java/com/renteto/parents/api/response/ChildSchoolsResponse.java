/*
 * A list of schools under result.data, each an id and a name.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ChildSchoolsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<School> data;

        public static class School {
            public String id;
            public String name;
        }
    }
}
