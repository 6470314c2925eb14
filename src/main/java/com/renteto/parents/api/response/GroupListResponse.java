/*
 * Groups as a bare list in result, not wrapped in a data object, each with a merchant, name, type,
 * flags, creator, modifier, avatar and timestamps.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GroupListResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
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
