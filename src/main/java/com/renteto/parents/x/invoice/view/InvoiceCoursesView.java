package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The courses a child can have invoiced, filtered by campus, year and season. The one-argument empty and error pages keep the filter bar; the others cover the screen.
 */
public interface InvoiceCoursesView extends BaseRefreshableView {
    void fillFilterFactor(List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors,
                          InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                          List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors,
                          InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                          List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactors,
                          InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason);

    void fillCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses);

    void displayEmptyPage(String message);

    void displayErrorPage(String message);
}
