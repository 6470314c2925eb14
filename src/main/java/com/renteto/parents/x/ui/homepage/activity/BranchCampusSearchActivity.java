/*
 * Searches campuses by keyword and lets the user pick one as the current city. The presenter
 * answers getBranchList with refreshCampus, displayEmptyPage or displayErrorPage, and these switch
 * between the list and an empty or error layout. A search is sent when the keyboard's search
 * action fires with non-blank text, and emptying the box reloads with an empty keyword. Tapping a
 * row saves that campus and finishes with RESULT_CODE_CITY_CHANGED, which BranchCampusActivity
 * passes on.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.BranchAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusSearchPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusSearchView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BranchCampusSearchActivity extends BaseMvpActivity<BranchCampusSearchView, BranchCampusSearchPresenter> implements BranchCampusSearchView {
    @Bind(R.id.inputBox)
    XEditText inputBox;
    @Bind(R.id.swipe_target)
    ListView swipe_target;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private BranchAdapter schoolsAdapter;
    private InputMethodManager imm;
    /**
     * Reused across searches: refreshCampus clears and refills this one list, and the adapter is
     * built on it.
     */
    private ArrayList<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts = new ArrayList<>();

    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, BranchCampusSearchActivity.class);
        LauncherManager.launcher.launch(from, intent);
    }


    @Override
    public void setSuccessResult() {

    }

    @Override
    public void displayNoMoreTip() {
    }

    /**
     * Hides the list and opens the empty page in its empty state; refreshCampus reverses the
     * visibility.
     */
    @Override
    public void displayEmptyPage() {
        swipe_target.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }


    /**
     * Same switch as the empty case, but opens the layout's error state.
     */
    @Override
    public void displayErrorPage() {
        swipe_target.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void refreshCampus(List<BranchListResponse.ResultBean.DataBean> list) {
        swipe_target.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // Cleared first so each result replaces the previous search instead of adding to it.
        contacts.clear();
        for (BranchListResponse.ResultBean.DataBean dataBean : list) {
            for (BranchListResponse.ResultBean.DataBean.CampuslistBean campuslistBean : dataBean.campuslist) {
                contacts.add(campuslistBean);
            }
        }
        // The adapter is created and attached on the first result; later results only refresh it,
        // so schoolsAdapter stays null until the first refreshCampus call.
        if (schoolsAdapter == null) {
            schoolsAdapter = new BranchAdapter(contacts);
            swipe_target.setAdapter(schoolsAdapter);
        } else {
            schoolsAdapter.refresh(contacts);
        }
    }


    @Override
    public void refreshCompleted() {

    }

    @Override
    protected BranchCampusSearchPresenter createPresenter() {
        return new BranchCampusSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branchcampus_search;
    }

    @Override
    protected void onViewCreated() {
        StatusBarJobber.setTranslucentStatusColor(this, R.color.white);
        imm = (InputMethodManager) visitActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: the keyboard is hidden, a trimmed
                // non-empty query is sent (input of only spaces sends nothing), and true consumes
                // the action; other actions return false for default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(inputBox.getText().toString().trim())){
                        _presenter.getBranchList(inputBox.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // When the box becomes empty, the unfiltered list is requested again with an empty
                // keyword.
                if (null != s) {
                    if (s.toString().length() == 0) {
                        _presenter.getBranchList("");
                    }
                }
            }
        });
        // Row clicks arrive as RxBinding events; the subscription is handed to addViewSubscription
        // rather than kept in a field here.
        addViewSubscription(RxAdapterView.itemClickEvents(swipe_target)
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        // The row is read from the adapter at the clicked position and saved as
                        // the current city before finishing with the changed-city result.
                        BranchListResponse.ResultBean.DataBean.CampuslistBean campuslistBean = schoolsAdapter.getItem(adapterViewItemClickEvent.position());
                        SpsActions.saveCity(campuslistBean.campus_name, campuslistBean.campus_id);
                        setResult(Constants.RESULT_CODE_CITY_CHANGED);
                        finish();
                    }
                }));
        // Loads the full list on open with an empty keyword, the same request that is sent when
        // the box is emptied.
        _presenter.getBranchList("");

    }
}
