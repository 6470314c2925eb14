/*
 * Response wrapper for a paged list of page functions, each with a name, a module number, an image
 * type and an image given either as a path or as an integer resource id.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FunctionSetResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public int total_page;
        public List<PageFunction> data;

        public static class PageFunction {

            public String id;
            public String name;
            public String type;
            public int module_num;
            public String module_id;
            public String merchant_id;
            public String sort;
            public String img_path;
            public String link_url;
            public int resId;
            public String imgType;

            /**
             * Sets the image by path; resId stays 0 and every server field not passed stays null.
             */
            public PageFunction(String name, String img_path, int module_num, String imgType) {
                this.name = name;
                this.img_path = img_path;
                this.module_num = module_num;
                this.imgType = imgType;
            }

            /**
             * Sets the image by resource id; img_path stays null.
             */
            public PageFunction(String name, int resId, int module_num, String imgType) {
                this.name = name;
                this.resId = resId;
                this.module_num = module_num;
                this.imgType = imgType;
            }

        }
    }
}
