/*
 * Holds a list of named levels with string ids; the sample shows ids repeating across entries, so
 * id alone may not tell rows apart.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class SelectLevelResponse extends BaseResponse {

    /**
     * result : {"data":[{"name":"大学","id":"1"},{"name":"语言类","id":"1"},{"name":"英语","id":"1"}]}
     */

    public ResultBean result;

    public static class ResultBean {
        /**
         * name : 大学
         * id : 1
         */

        public List<Level> data;

        public static class Level {
            public String name;
            public String id;
            /**
             * isSelect does not appear in the sample reply; it starts false until set.
             */
            public boolean isSelect;
        }
    }
}
