package com.renteto.parents.api.params;

/**
 * The IM user to look up, given at construction.
 */
public class GetUserInfoParams extends BaseParams {
    private String user_id;

    public GetUserInfoParams(String userId) {
        this.user_id = userId;
    }
}
