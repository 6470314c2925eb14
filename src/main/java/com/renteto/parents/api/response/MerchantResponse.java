/*
 * Holds a list of merchants typed as the Merchant class nested in LoginResponse.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MerchantResponse extends BaseResponse{
   public List<LoginResponse.Result.Merchant> result;
}
