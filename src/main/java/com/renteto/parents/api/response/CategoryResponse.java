package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;

import java.util.List;

/**
 * The course categories as a three-level tree. Each level is a Category (id, name, level) so the
 * whole tree can be stored flat; is_update "1" tells that the cached tree is out of date.
 */
public class CategoryResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String is_update;
        public String update_time;
        public List<Level0Category> category;

        public static class Level0Category extends Category {
            public List<Level1Category> child;

            public static class Level1Category extends Category {
                public List<Level2Category> child;

                public static class Level2Category extends Category {
                }
            }
        }
    }
}
