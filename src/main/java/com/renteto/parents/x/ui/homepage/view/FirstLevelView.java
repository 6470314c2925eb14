/*
 * Callback for a plain screen that receives a list of Profession entries through refreshArea.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface FirstLevelView  extends BaseView{
    void refreshArea(List<FirstLevelResponse.ResultBean.Profession> list);
}
