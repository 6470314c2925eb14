/*
 * Loads the campus, year and season filter factors for one student, shows them in the view, then
 * fetches the invoiceable course list for the default selection. The selected factor ids live in
 * the static fields of FactorBuffer, so every presenter instance shares them and they outlive any
 * one screen. Each per-factor loader replaces one id and reloads with all three.
 * loadInvoiceFilterFactors must run first because it sets the studentId that every course request
 * sends. Missing factors lead to the empty page, and request failures lead to the error page.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceCourseFilterParams;
import com.renteto.parents.api.params.InvoiceCoursesParams;
import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.InvoiceCoursesView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class InvoiceCoursesPresenter extends BasePresenter<InvoiceCoursesView> {

    /**
     * Set only by loadInvoiceFilterFactors, so course requests made before that call send a null
     * student id.
     */
    private String studentId;

    public void loadInvoiceFilterFactors(String studentId) {
        this.studentId = studentId;
        getView().processingDialog();
        addSubscription(RequestClient.loadInvoiceCoursesFilterFactor(new InvoiceCourseFilterParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .studentId(studentId).build())
                .subscribe(new SimpleResponseObserver<InvoiceCourseFilterResponse>() {

                    @Override
                    public void onResponse(InvoiceCourseFilterResponse response) {
                        // A null result, or any of the three factor lists being null or empty,
                        // stops here; no course request is made.
                        if (hasEmptyFactors(response)) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillFilterFactor(response.result.campus_factors, response.result.default_campus,
                                    response.result.year_factors, response.result.default_year,
                                    response.result.season_factors, response.result.default_season);
                            // A default factor may be absent; its id is then stored as null and
                            // sent as null in the course request.
                            FactorBuffer.lastCampusId = response.result.default_campus != null ? response.result.default_campus.id : null;
                            FactorBuffer.lastYearId = response.result.default_year != null ? response.result.default_year.id : null;
                            FactorBuffer.lastSeasonId = response.result.default_season != null ? response.result.default_season.id : null;
                            // The course list is requested only after the view has received the
                            // factor choices and the buffer holds the defaults.
                            loadCoursesImpl(FactorBuffer.lastCampusId, FactorBuffer.lastYearId, FactorBuffer.lastSeasonId);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String message) {
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * True if any one list is missing or empty. For example, 2 campuses, 1 year and 0 seasons
     * gives true, so the whole page is treated as empty.
     */
    private boolean hasEmptyFactors(InvoiceCourseFilterResponse response) {
        return response.result == null
                || response.result.campus_factors == null
                || response.result.campus_factors.size() == 0
                || response.result.season_factors == null
                || response.result.season_factors.size() == 0
                || response.result.year_factors == null
                || response.result.year_factors.size() == 0;
    }


    public void loadCoursesByCampusFactor(String campusId) {
        // equals is called on the argument, so campusId must not be null. Picking the campus
        // already selected makes no request.
        if (campusId.equals(FactorBuffer.lastCampusId)) return;
        FactorBuffer.lastCampusId = campusId;
        loadCoursesImpl(FactorBuffer.lastCampusId, FactorBuffer.lastYearId, FactorBuffer.lastSeasonId);
    }

    public void loadCoursesByYearFactor(String yearId) {
        if (yearId.equals(FactorBuffer.lastYearId)) return;
        FactorBuffer.lastYearId = yearId;
        loadCoursesImpl(FactorBuffer.lastCampusId, FactorBuffer.lastYearId, FactorBuffer.lastSeasonId);
    }

    public void loadCoursesBySeasonFactor(String seasonId) {
        if (seasonId.equals(FactorBuffer.lastSeasonId)) return;
        FactorBuffer.lastSeasonId = seasonId;
        loadCoursesImpl(FactorBuffer.lastCampusId, FactorBuffer.lastYearId, FactorBuffer.lastSeasonId);
    }

    /**
     * Unlike the per-factor loaders, this has no duplicate check and always re-sends the current
     * selection.
     */
    public void refresh() {
        loadCoursesImpl(FactorBuffer.lastCampusId, FactorBuffer.lastYearId, FactorBuffer.lastSeasonId);
    }

    private void loadCoursesImpl(String campusId, String yearId, String seasonId) {
        // The processing dialog is shown before every course request, including those from refresh
        // and from factor changes.
        getView().processingDialog();
        addSubscription(RequestClient.loadInvoiceCourses(new InvoiceCoursesParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .studentId(studentId)
                .campusId(campusId)
                .yearId(yearId)
                .seasonId(seasonId)
                .build()
        )
                .subscribe(new SimpleResponseObserver<InvoiceCoursesResponse>() {

                    @Override
                    public void onResponse(InvoiceCoursesResponse response) {
                        // An empty list is not passed to fillCourses; it throws so that the
                        // empty-page callback below handles it. A null result or data list would
                        // also throw here.
                        if (response.result.data.size() == 0)
                            throw new NullPointerException("#onResponseOptionFail will be invoked.");
                        getView().fillCourses(response.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String message) {
                        getView().displayErrorPage("");
                    }

                    @Override
                    public void onResponseOptionFail() {
                        // The empty-page text comes from a string resource, read through the
                        // hosting activity.
                        getView().displayEmptyPage(getView().visitActivity().getString(R.string.text_empty_invoice_courses));
                    }

                    @Override
                    public void onResponseFail(String message) {
                        getView().displayErrorPage("");
                    }
                })
        );
    }

    /**
     * 本地缓存选中的因子数据
     */
    public static class FactorBuffer {
        /**
         * Static, so the selection persists across presenter instances until clear() is called or
         * a new factor load overwrites it.
         */
        public static String lastCampusId;
        public static String lastYearId;
        public static String lastSeasonId;

        /**
         * After clearing, any non-null id passed to a per-factor loader differs from the stored
         * null and triggers a load.
         */
        public static void clear() {
            lastCampusId = null;
            lastYearId = null;
            lastSeasonId = null;
        }
    }
}
