/*
 * Contract for a refreshable screen that gets art entries with their content-work items and an
 * isRefresh flag, and returns an art type string through providerArtType.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface IArtCollectionView extends BaseRefreshableView{
    void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> list,
                        List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> contentArt,
                        boolean isRefresh);
    String providerArtType();
}
