/*
 * Holds a reply whose result is a single raw string, with no parsing.
 */
package com.renteto.parents.api.response;

public class StudentStatusResponse extends BaseResponse {

    public String result;
}
