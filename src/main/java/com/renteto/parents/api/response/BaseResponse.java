package com.renteto.parents.api.response;

/**
 * Fields every reply carries. status tells success; on failure code names the case (for example
 * API_COMM_014) and code_user_msg is the text meant for the user, code_msg the technical one.
 */
public class BaseResponse {
    public boolean status;
    public String type;
    public String msg;
    public String code;
    public String code_msg;
    public String code_user_msg;
}
