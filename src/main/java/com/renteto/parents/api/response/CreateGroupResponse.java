/*
 * Reply to creating a group: result holds a code string and the new group's record.
 */
package com.renteto.parents.api.response;

public class CreateGroupResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String code;
        public GroupBean group;

        /**
         * Same fields as GroupListResponse.ResultBean; flags and timestamps are kept as strings.
         */
        public static class GroupBean {
            public String id;
            public String merchant_id;
            public String group_name;
            public String type;
            public String is_usable;
            public String is_delete;
            public String modifier_id;
            public String creator_id;
            public String modified;
            public String group_avatar;
            public String created;
        }
    }
}
