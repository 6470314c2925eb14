/*
 * Details of one course: id, name, images string, unit price and a list of lesson strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class RollingDetailResponse extends BaseResponse {
    public RollingDetail result;

    public static class RollingDetail {
        public String course_id;
        public String course_name;
        public String course_imgs;
        public String unit_price;
        public List<String> lessons;
    }
}
