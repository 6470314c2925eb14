package com.renteto.parents.api.response;

import java.util.List;

/**
 * The members of a chat group; each ResultBean is stored as a GroupMember.
 */
public class QueryGroupUserResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String id;
        public String group_id;
        public String user_id;
        public String user_name;
        public String user_avatar;
        public String user_type;
        public String duty_type;
        public String students;
    }
}
