/*
 * Campuses grouped under a letter: each DataBean holds one letter and the campuses filed under it,
 * each with a name, an acronym and an id.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class BranchListResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {

            public String letter;
            public List<CampuslistBean> campuslist;

            public static class CampuslistBean {

                public String campus_name;
                public String acronym;
                public String campus_id;
            }
        }
    }
}
