/*
 * Holds a single leave count as an int, which stays 0 until it is set.
 */
package com.renteto.parents.api.response;

public class LeaveCountResponse extends BaseResponse {
    public LeaveCount result;

    public static class LeaveCount {
        public int count;
    }
}
