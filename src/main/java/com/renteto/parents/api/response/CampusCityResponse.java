/*
 * A list of CampusCity records under result.data, reusing the dao type.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.CampusCity;
import java.util.List;

public class CampusCityResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<CampusCity> data;
    }
}
