/*
 * Shows course search results for a condition passed in by the caller and lets the user search
 * again from an input box. startFrom packs a SearchFilter into the intent; onViewCreated reads it
 * back, fills the box and asks ArtCourseListPresenter for results. The presenter replies through
 * the ArtCourseListVIew callbacks: results hide the empty page and fill a lazily created
 * SearchCourseAdapter, while empty or error outcomes show the matching page. Taps inside the list
 * go through the orderActions callbacks, which open a course detail page or the course web list.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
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

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCourseListPresenter;
import com.renteto.parents.x.ui.homepage.view.ArtCourseListVIew;
import com.renteto.parents.x.ui.mine.adapter.SearchCourseAdapter;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class HopeArtCourseListActivity extends BaseMvpActivity<ArtCourseListVIew, ArtCourseListPresenter> implements ArtCourseListVIew {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.inputBox)
    XEditText inputBox;

    /**
     * Fetched once in onViewCreated and used to hide the keyboard when a search is submitted.
     */
    private InputMethodManager imm;

    private SearchFilter searchFilter;
    private SearchCourseAdapter ordersAdapter;
    /**
     * Holds the last condition submitted from the box; it is reset to the empty string whenever
     * the box is cleared.
     */
    private String searchCondition = "";
    /**
     * Goods-type codes set on a fresh SearchFilter before opening the course web list: 1 for the
     * normal-class button, 2 (SHORTCLASS) for the short-class button.
     */
    public static final int NORMALCLASS  = 1;

    public static final int SHORTCLASS  = 2;

    public static void startFrom(Activity activity, SearchFilter searchFilter) {
        // The filter travels under the SEARCH_FILTER key, which onViewCreated reads back; both
        // places must use the same key.
        BundleBuilder bundleBuilder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, HopeArtCourseListActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected ArtCourseListPresenter createPresenter() {
        return new ArtCourseListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_art_courselist;
    }

    @Override
    protected void onViewCreated() {

        imm = (InputMethodManager)visitActivity().getSystemService(visitActivity().INPUT_METHOD_SERVICE);

        // A launch without the SEARCH_FILTER extra leaves this null and the next line then throws,
        // so this screen has to be opened through startFrom.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        inputBox.setText(searchFilter.getCondition());

        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed. A blank or whitespace-only query hides the
                // keyboard but sends no request; otherwise the trimmed text, e.g. "  piano "
                // becoming "piano", is the new condition.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    if(!TextUtils.isEmpty(inputBox.getText().toString().trim())){
                        searchCondition =  inputBox.getText().toString().trim();
                        _presenter.loadSearchCourse(searchCondition);
                    }
                    return true;
                }

                return false;
            }
        });
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box to zero characters reruns the search with an empty condition at
                // once; any other edit waits for the search key.
                if(s != null && s.toString().length() == 0) {
                    searchCondition = "";
                    _presenter.loadSearchCourse(searchCondition);
                }
            }
        });

        // The first query uses the filter's condition directly, not searchCondition, which stays
        // empty until the user submits a search.
        _presenter.loadSearchCourse(searchFilter.getCondition());
    }


    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void fillParentOrders(List<SearchCourseResponse.ResultBean.CourseList> orderses) {
        // Hides any empty or error page left from an earlier response before the results are
        // shown.
        emptyPage.setVisibility(View.GONE);

        // The adapter is built on the first result and kept, so later results only swap its data
        // and the ListView keeps the same adapter.
        if (ordersAdapter == null) {
            ordersAdapter = new SearchCourseAdapter(orderses,orderActions);
            swipeTarget.setAdapter(ordersAdapter);
        } else {
            ordersAdapter.refresh(orderses);
        }
    }

    /**
     * Callbacks given to the adapter. Both class buttons build a fresh course filter and open
     * CourseListWebViewActivity; the two filters differ only in goods type.
     */
    private SearchCourseAdapter.OrderActions orderActions = new SearchCourseAdapter.OrderActions() {
        @Override
        public void onOrderDetail(SearchCourseResponse.ResultBean.CourseList.Course course) {
             HybridUtils.toCourseDetailsWeb(visitActivity(),course.goods_id,course.goods_type,"","","");
        }

        @Override
        public void onShortClassClickListener() {
            SearchFilter filter = new SearchFilter.Builder().buildToCourse();
            filter.setGoodType(SHORTCLASS);
            CourseListWebViewActivity.startFrom(visitActivity(), filter);
        }

        @Override
        public void onClassClickListener() {
            SearchFilter filter = new SearchFilter.Builder().buildToCourse();
            filter.setGoodType(NORMALCLASS);
            CourseListWebViewActivity.startFrom(visitActivity(), filter);
        }

    };

}
