/*
 * Response type that adds no fields of its own to BaseResponse.
 */
package com.renteto.parents.api.response;

public class AddFeedbackResponse extends BaseResponse {

}
