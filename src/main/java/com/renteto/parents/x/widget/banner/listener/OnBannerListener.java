/*
 * Banner tap callback that receives the tapped banner's data object.
 */
package com.renteto.parents.x.widget.banner.listener;

import com.renteto.parents.api.response.HomePageImgResponse;

public interface OnBannerListener {

    void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner);
}
