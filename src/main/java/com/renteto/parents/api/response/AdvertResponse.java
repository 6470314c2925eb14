/*
 * Paged response whose result pairs string totals with a list of AdvPojo entries.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.AdvPojo;

import java.util.List;

public class AdvertResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {
        public String total;
        public String total_page;

        public List<AdvPojo> data;
    }
}
