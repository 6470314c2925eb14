/*
 * Holds a list of contact records for the current user, one ResultDatas per other user, with ids,
 * names, avatar and times all kept as Strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MyAcquaintancesResponse extends BaseResponse{

    public List<ResultDatas> result;

    public static class ResultDatas{
        public String merchant_id;          //	所属商户id
        /**
         * user_type is a String, so codes such as "1" must be compared as text.
         */
        public String user_type;            //	双方用户类型（当前用户）[1|家长 2|老师 3|校区 4|管理员]
        public String modified;             //	时间
        public String toUserRemarkName;     //	对方用户备注名称
        public String fromUserId;           //	当前用户id
        public String created;              //	星标时间
        public String toUserName;           //	对方用户名称
        public String toUserId;             //	对方用户id
        public String toUserAvatar;         //	对方用户头像
    }
}
