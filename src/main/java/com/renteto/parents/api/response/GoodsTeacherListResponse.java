/*
 * Teachers under result.data as pairs of id and name.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsTeacherListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            /**
             * Ids and names both arrive as strings.
             */
            public String teacher_id;
            public String teacher_name;
            /** Client-side: first letter of the name's pinyin, or "#". */
            public String character;
        }
    }
}
