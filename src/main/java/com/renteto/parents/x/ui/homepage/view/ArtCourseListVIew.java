/*
 * Callback for a refreshable screen that takes a list of course search results through
 * fillParentOrders.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface ArtCourseListVIew extends BaseRefreshableView {
  void fillParentOrders(List<SearchCourseResponse.ResultBean.CourseList> courseList);
}
