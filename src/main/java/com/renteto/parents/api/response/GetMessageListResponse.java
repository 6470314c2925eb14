/*
 * Pushed messages under result.data, each an id, its content and its creation time, with an int
 * total.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GetMessageListResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<PushCourse> data;

        public static class PushCourse {
            public String id;
            public String push_content;
            public String created;
        }
    }
}
