/*
 * Bundles three public lists, each typed by a nested bean of its own response class; nothing here
 * fills them, so each is null until assigned.
 */
package com.renteto.parents.x.api.result;

import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;

import java.util.List;

public class MainHomeEntity {
    public List<FunctionSetResponse.ResultBean.PageFunction> categories;
    public List<ExcellentTeacherResponse.ResultBean.ExcellentTeacher> teachers;
    public List<HomePageImgResponse.ResultBean.BannerBean> banners;
}
