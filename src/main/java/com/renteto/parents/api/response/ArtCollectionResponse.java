/*
 * Paged response of student work entries. Each entry holds a list of content items and a list of
 * comments, and each content item can carry its own comment list as well. Every class is a plain
 * field holder with no logic, and the totals here are ints.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ArtCollectionResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean {

            public String student_work_id;
            public String upload_date;
            /**
             * content_work and comment_work keep snake_case names, while
             * ContentWorkBean.commentWork uses camel case, so the entry-level and item-level
             * comment lists are separate fields.
             */
            public List<ContentWorkBean> content_work;
            public List<CommentWorkBean> comment_work;

            public static class ContentWorkBean {

                public String id;
                public String merchant_id;
                public String student_work_id;
                public String file_type;
                public String file_path;
                public String date;
                public String is_delete;
                public String modified;
                public String modifier_id;
                public String is_usable;
                public String platform_id;
                public String student_id;
                public String creator_id;
                public String created;
                public String workId;
                public String work_type;
                /**
                 * last is the only boolean in this class. Like workId, work_type and commentWork,
                 * nothing in this file sets it.
                 */
                public boolean last;
                public List<CommentWorkBean> commentWork;
            }

            public static class CommentWorkBean {

                public String id;
                public String merchant_id;
                public String student_work_id;
                public String student_id;
                public String user_name;
                public String avatar;
                public String content;
                public String is_delete;
                public String modified;
                public String modifier_id;
                public String is_usable;
                public String platform_id;
                public String creator_id;
                public String created;
            }
        }
    }
}
