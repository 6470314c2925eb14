/*
 * Lets the user pick courses for an invoice for the student named by the "STUDENT_ID" extra,
 * filtered by campus, year and season spinners, and returns the picked courses to the caller.
 * onViewCreated wires the views and asks InvoiceCoursesPresenter for filter factors; the presenter
 * calls back into fillFilterFactor, fillCourses or the display methods. Spinner changes ask the
 * presenter to reload courses by the chosen factor id. Selection state lives in the adapter, and
 * the total and the select-all box are recomputed after every change, with isCheckedFromRefresh
 * keeping programmatic checkbox changes from acting as user taps.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.InvoiceCoursesAdapter;
import com.renteto.parents.x.invoice.adapter.SpinnerCampusAdapter;
import com.renteto.parents.x.invoice.adapter.SpinnerSeasonAdapter;
import com.renteto.parents.x.invoice.adapter.SpinnerYearAdapter;
import com.renteto.parents.x.invoice.presenter.InvoiceCoursesPresenter;
import com.renteto.parents.x.invoice.utils.InvoiceCourseHorizontalItemDecoration;
import com.renteto.parents.x.invoice.view.InvoiceCoursesView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the InvoiceCoursesView for its presenter, which reaches the screen only through the
 * overridden view callbacks below.
 */
public class InvoiceCoursesActivity extends BaseMvpStatusActivity<InvoiceCoursesView,InvoiceCoursesPresenter> implements InvoiceCoursesView{


    private View contentContainer;
    private View factorsContainer;
    private EmptyPageLayout emptyPage;
    private View invoiceActionBar;
    private CheckBox allChecker;
    private TextView selectedButton;
    private TextView totalCoinsText;
    private AppCompatSpinner campusSpinner;
    private AppCompatSpinner yearsSpinner;
    private AppCompatSpinner seasonSpinner;
    private RecyclerView invoiceCourses;


    private String              studentId;
    /**
     * Null until the first fillCourses call, so every method that reads it checks for null first.
     */
    private InvoiceCoursesAdapter adapter;
    /**
     * True only until the end of the first initFactorsPopupWindows call; the spinner listeners
     * ignore selections while it is true.
     */
    private boolean isFirstLoad=true;
    /**
     * Raised just before refreshAllCheckButtonStatus calls setChecked, and lowered by the checkbox
     * listener when it sees that change.
     */
    private boolean isCheckedFromRefresh=false;
    /**
     * Kept as fields so the spinner listeners can map a selected position back to its factor
     * object.
     */
    private SpinnerCampusAdapter spinnerCampusAdapter;
    private SpinnerYearAdapter spinnerYearAdapter;
    private SpinnerSeasonAdapter spinnerSeasonAdapter;


    @Override protected int getLayoutId() {
        return R.layout.activity_invoice_courses;
    }

    /**
     * The right-hand title text opens the invoice records screen, wired in onViewCreated.
     */
    @Override protected void initTitleBar() {
        setTitleCenter(getString(R.string.title_select_invoice_courses));
        setTitleRightText(getString(R.string.text_invoice_records));
    }

    /**
     * A missing or empty student id toasts and finishes; the return skips view wiring and the
     * presenter call, which both need the id.
     */
    @Override protected void onViewCreated() {
        studentId = getIntent().getStringExtra("STUDENT_ID");
        if (TextUtils.isEmpty(studentId)){
            toastMsg(R.string.toast_error_empty_child_id);
            finish();
            return;
        }

        contentContainer = findViewById(R.id.contentContainer);
        factorsContainer = findViewById(R.id.factorsContainer);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        invoiceActionBar = findViewById(R.id.invoiceActionBar);
        allChecker = (CheckBox) findViewById(R.id.all);
        selectedButton = (TextView) findViewById(R.id.invoiceCoursesOk);
        totalCoinsText = (TextView) findViewById(R.id.totalSelectedCoins);
        campusSpinner = (AppCompatSpinner) findViewById(R.id.campusSpinner);
        yearsSpinner = (AppCompatSpinner) findViewById(R.id.yearsSpinner);
        seasonSpinner = (AppCompatSpinner) findViewById(R.id.seasonSpinner);
        invoiceCourses = (RecyclerView) findViewById(R.id.swipe_target);


        // Vertical, not reversed, so courses list top to bottom.
        LinearLayoutManager manager=new LinearLayoutManager(visitActivity(),LinearLayoutManager.VERTICAL,false);
        invoiceCourses.setLayoutManager(manager);
        invoiceCourses.addItemDecoration(new InvoiceCourseHorizontalItemDecoration(visitActivity()));

        //顶部条
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            // Opens the records list without passing the student id.
            @Override public void onClick(View v) {
                InvoiceRecordsActivity.startFrom(visitActivity());
            }
        });

        // The empty page's own retry goes to presenter.refresh, while the status layout's retry in
        // onRetryClick reloads the filter factors.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                _presenter.refresh();
            }
        });

        setEmptyIcon(R.mipmap.ic_empty_invoice_course);
        setEmptyText(getString(R.string.child_no_lesson));
        // Starts the chain: the presenter answers with fillFilterFactor or an empty or error page.
        _presenter.loadInvoiceFilterFactors(studentId);
    }




    /**
     * Shows the filter bar first, then posts spinner setup to the container's queue so it runs
     * after this call returns; the arguments are final so the Runnable can capture them.
     */
    @Override
    public void fillFilterFactor(final List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors,
                                 final InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                                 final List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors,
                                 final InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                                 final List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactors,
                                 final InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason) {
        factorsContainer.setVisibility(View.VISIBLE);
        factorsContainer.post(new Runnable() {
            @Override
            public void run() {
                initFactorsPopupWindows(campusFactors, defaultCampus, yearFactors, defaultYear, seasonFactors, defaultSeason);
            }
        });
    }

    /**
     * Builds one adapter per spinner, moves each spinner to its default factor, then attaches the
     * listeners. Each default and every factor id must be non-null, since ids are compared with
     * equals.
     */
    private void initFactorsPopupWindows(final List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors,
                                         InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                                         final List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors,
                                         InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                                         final List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactors,
                                         InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason) {

        spinnerCampusAdapter = new SpinnerCampusAdapter(visitActivity(),campusFactors);
        spinnerYearAdapter = new SpinnerYearAdapter(visitActivity(),yearFactors);
        spinnerSeasonAdapter = new SpinnerSeasonAdapter(visitActivity(),seasonFactors);

        campusSpinner.setAdapter(spinnerCampusAdapter);
        yearsSpinner.setAdapter(spinnerYearAdapter);
        seasonSpinner.setAdapter(spinnerSeasonAdapter);

        // Matches the default by id, not by reference: if the default campus has the same id as
        // the second entry, setSelection(1) is called. With no match the spinner keeps its initial
        // position.
        for (int i = 0; i < campusFactors.size(); i++) {
            if (campusFactors.get(i).id.equals(defaultCampus.id)){
                campusSpinner.setSelection(i);
                break;
            }
        }

        for (int i = 0; i < yearFactors.size(); i++) {
            if (yearFactors.get(i).id.equals(defaultYear.id)){
                yearsSpinner.setSelection(i);
                break;
            }
        }

        for (int i = 0; i < seasonFactors.size(); i++) {
            if (seasonFactors.get(i).id.equals(defaultSeason.id)){
                seasonSpinner.setSelection(i);
                break;
            }
        }

        // Each listener turns the position into its factor through the spinner's adapter and asks
        // the presenter to reload courses by that factor's id.
        campusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isFirstLoad) return;
                InvoiceCourseFilterResponse.Result.CampusFactor item = (InvoiceCourseFilterResponse.Result.CampusFactor) spinnerCampusAdapter.getItem(i);
                _presenter.loadCoursesByCampusFactor(item.id);
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isFirstLoad) return;
                InvoiceCourseFilterResponse.Result.YearFactor item = (InvoiceCourseFilterResponse.Result.YearFactor) spinnerYearAdapter.getItem(i);
                _presenter.loadCoursesByYearFactor(item.id);
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isFirstLoad) return;
                InvoiceCourseFilterResponse.Result.SeasonFactor item = (InvoiceCourseFilterResponse.Result.SeasonFactor) spinnerSeasonAdapter.getItem(i);
                _presenter.loadCoursesBySeasonFactor(item.id);
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // Cleared only after the selections and listeners are set, so the isFirstLoad guard is up
        // for all of that setup.
        isFirstLoad=false;
    }

    /**
     * Switches back to content after any empty or error page. The first call creates the adapter
     * and wires the action bar once; later calls reuse the adapter through refresh, so listeners
     * are never added twice.
     */
    @Override
    public void fillCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        statusLayoutManager.showContent();
        contentContainer.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (adapter ==null){
            adapter=new InvoiceCoursesAdapter(courses);
            // A tap flips one course's selection, then updates the total and the select-all box to
            // match.
            adapter.setOnItemClickCallback(new SimpleRVAdapter.OnItemClickCallback() {
                @Override
                public void onItemClicked(Object invoiceCourse, int position) {
                    //做个取反操作即可
                    if (adapter!=null) adapter.switchSelectedStatus(position);
                    computeSelectedCourseTotalCoins();
                    refreshAllCheckButtonStatus();
                }
            });
            invoiceCourses.setAdapter(adapter);
            inflateActionBarLayout();
        }else {
            adapter.refresh(courses);
        }
        // Runs on both branches, because refreshed data can change both the selected total and
        // whether every course is selected.
        computeSelectedCourseTotalCoins();
        refreshAllCheckButtonStatus();
        invoiceActionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the select-all box follow the adapter. setChecked with the state the box already has
     * does not call the listener, so raising the flag then would leave it set and swallow the
     * user's next tap.
     */
    private void refreshAllCheckButtonStatus(){
        if (adapter==null)return;
        if (adapter.isAllSelected()){
            // Marks this setChecked as made by a refresh rather than by the user. Like the
            // unchecking below, it is raised only when the box changes.
            if (!allChecker.isChecked()){
                isCheckedFromRefresh=true;
                allChecker.setChecked(true);
            }
        }else {
            if (allChecker.isChecked()){
                isCheckedFromRefresh=true;
                allChecker.setChecked(false);
            }
        }
    }

    /**
     * Called once, from the first fillCourses, so the checkbox and confirm listeners are attached
     * a single time.
     */
    private void inflateActionBarLayout() {
        invoiceActionBar.setVisibility(View.VISIBLE);
        allChecker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A change made by refreshAllCheckButtonStatus only lowers its flag; the user's
                // tap selects or clears every course.
                if (isCheckedFromRefresh) {
                    isCheckedFromRefresh=false;
                    return;
                }
                // Select-all and clear-all leave the box already matching the adapter, so only the
                // total is recomputed here.
                if (isChecked) adapter.selectAllSelectedStatus(); else adapter.clearAllSelectedStatus();
                computeSelectedCourseTotalCoins();
            }
        });
        selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Refuses to return an empty selection and keeps the screen open.
                if (!isCourseSelected()) {
                    toastMsg(R.string.toast_not_select_invoice_courses);
                    return;
                }
                ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> selectedItems = adapter.getSelectedItems();

                Intent intent = new Intent();
                // The selected courses go back as a Parcelable list under "INVOICE_COURSES", with
                // the success result code for the caller's onActivityResult.
                intent.putParcelableArrayListExtra("INVOICE_COURSES",selectedItems);
                setResult(Constants.RESULT_CODE_INVOICE_COURSES_SELECTED_SUCCESS,intent);
                finish();
            }
        });
    }

    /**
     * Sums the amount of every selected course as floats and shows it through the formatted total
     * string; with no adapter or no selection it shows zero. Example: amounts "12.5" and "30" give
     * 42.5, which is passed to DataConverter.toFloatString with DotBit.BIT_2.
     */
    private void computeSelectedCourseTotalCoins(){
        float total=0;
        if (adapter!=null){
            List<InvoiceCoursesResponse.Result.InvoiceCourse> selectedItems = adapter.getSelectedItems();
            if (selectedItems ==null || selectedItems.size()==0){
                total=0;
            }else {
                for (InvoiceCoursesResponse.Result.InvoiceCourse item:selectedItems){
                    total+= DataConverter.toFloat(item.amount);
                }
            }
        }
        totalCoinsText.setText(CPResourceUtil.getString(visitActivity(),R.string.text_selected_courses_total_coins,
                DataConverter.toFloatString(String.valueOf(total), DataConverter.DotBit.BIT_2)));
    }

    /**
     * False before the first course list arrives, because the adapter is still null then.
     */
    private boolean isCourseSelected(){
        return adapter != null && adapter.getSelectedItems().size() > 0;
    }


    /**
     * Full-screen empty state from the status layout, with text for having no filter factors.
     */
    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.text_empty_invoice_course_factors));
    }

    /**
     * Empty result for a chosen filter: the status layout stays on content so the filter bar
     * remains usable, and the empty page replaces the list. The action bar is hidden and the
     * adapter is refreshed with null, so the confirm button cannot be used until courses load
     * again.
     */
    @Override
    public void displayEmptyPage(String message) {
        statusLayoutManager.showContent();
        emptyPage.openEmptyPage();
        contentContainer.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        if (adapter!=null) {
            invoiceActionBar.setVisibility(View.GONE);
            adapter.refresh(null);
        }
    }

    /**
     * Full-screen network error; its retry reaches onRetryClick.
     */
    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    /**
     * Same layout as the empty-result case, but the empty page shows its error form; the filters
     * stay visible so another choice can be tried.
     */
    @Override
    public void displayErrorPage(String message) {
        statusLayoutManager.showContent();
        contentContainer.setVisibility(View.GONE);
        emptyPage.openErrorPage();
        emptyPage.setVisibility(View.VISIBLE);
        if (adapter!=null) {
            invoiceActionBar.setVisibility(View.GONE);
            adapter.refresh(null);
        }
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    /**
     * Restarts from the filter factors with the same student id, as on first entry.
     */
    @Override protected void onRetryClick() {
        _presenter.loadInvoiceFilterFactors(studentId);
    }

    @Override protected InvoiceCoursesPresenter createPresenter() {
        return new InvoiceCoursesPresenter();
    }


    /**
     * Clears the presenter class's static FactorBuffer when the screen is destroyed, so its
     * contents do not outlive this screen.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        InvoiceCoursesPresenter.FactorBuffer.clear();
    }

    /**
     * Starts the screen for a result with REQUEST_CODE_SELECT_INVOICE_COURSES; the caller reads
     * the chosen courses from "INVOICE_COURSES".
     */
    public static void startFrom(Activity activity, String studentId){
        Intent intent=new Intent(activity, InvoiceCoursesActivity.class);
        intent.putExtra("STUDENT_ID",studentId);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_INVOICE_COURSES);
    }

}
