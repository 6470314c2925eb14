package com.renteto.parents.x.im.entity;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;

import java.util.List;

/**
 * One unit of the organization as its screen shows it: sub-units first, then members.
 */
public class OrganizationInfo {

    private List<OrganizationResponse.ResultBean.DataBean> sublist;
    private List<Friend> user_info;

    public OrganizationInfo(OrganizationResponse.ResultBean.DataBean dataBean) {
        this.sublist = dataBean.sublist;
        this.user_info = dataBean.user_info;
    }

    public List<OrganizationResponse.ResultBean.DataBean> getSublist() {
        return sublist;
    }

    public List<Friend> getUser_info() {
        return user_info;
    }
}
