/*
 * Search screen that turns a typed keyword or a tapped history entry into a SearchFilter
 * condition. It then either opens HopeArtCourseListActivity or hands the filter back to the caller
 * as an activity result. The static launchers pack the filter and the RESULT_ONLY, CAMPUS_FILTER,
 * CAMPUS_NAME and HIDDENSEARCHVIEW extras into the Intent, and onViewCreated reads them back
 * before wiring the cancel button, keyboard action, history list and clear footer. SearchPresenter
 * stores and loads the history under an owner key and replies through displaySearchHistories. A
 * DbSizeChangedEvent from RxBus hides the list once the stored history reaches zero entries.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.DbSizeChangedEvent;
import com.renteto.parents.x.ui.homepage.adapter.SearchHistoriesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SearchPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView {
    private static final String TAG = "SearchActivity";
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.inputBox)
    XEditText inputBox;
    @Bind(R.id.histories)
    ListView histories;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.history)
    LinearLayout history;
    @Bind(R.id.historyAnchor)
    TextView historyAnchor;

    @Bind(R.id.search_popwindow)
    LinearLayout search_popwindow;
    @Bind(R.id.search_layout)
    LinearLayout search_layout;

    /**
     * Taken from the SEARCH_FILTER extra, or a course filter when absent; searches overwrite its
     * condition in place before passing it on.
     */
    private SearchFilter searchFilter;
    /**
     * Normalized to an empty string when CAMPUS_NAME is missing, so it is never null after
     * onViewCreated.
     */
    private String hintCampusName;
    /**
     * Created on the first displaySearchHistories call, then reused through refresh.
     */
    private SearchHistoriesAdapter searchHistoriesAdapter;
    private final static int oneToOneDrawable = R.mipmap.icon_search_one_to_one;
    private final static int xiaoquDrawable = R.mipmap.icon_search_xiaoqu;
    /**
     * Static, so the entries added in the static block below are shared by every instance of the
     * screen.
     */
    private static List<SearchModel> resSearch = new ArrayList<>();
    /**
     * Emptied together with search_popwindow in initSearch.
     */
    List<TextView> tempSearch = new ArrayList<>();

    static {
        // Runs once per class load and adds five entries in a fixed order: course, teacher,
        // campus, one-to-one, rolling. Each pairs an icon, a category label from
        // Constants.SearchCategory and a preset filter.
        resSearch.add(new SearchModel(R.mipmap.icon_search_kecheng,
                Constants.SearchCategory.SEARCHCOURSE.getSearchName(),
                new SearchFilter.Builder().buildToCourse()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_teacher,
                Constants.SearchCategory.SEARCHTEACHER.getSearchName(),
                new SearchFilter.Builder().buildToTeacher()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_xiaoqu,
                Constants.SearchCategory.SEARCHCAMPUS.getSearchName(),
                new SearchFilter.Builder().buildToCampus()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_one_to_one,
                Constants.SearchCategory.SEARCHONETOONE.getSearchName(),
                new SearchFilter.Builder().buildToOneToOne()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_rolling,
                Constants.SearchCategory.SEARCHROLLING.getSearchName(),
                new SearchFilter.Builder().buildToRolling()));
    }

    /**
     * hasLoaded and result cache the CAMPUS_FILTER extra, so isCampusFilter reads the Intent only
     * on its first call.
     */
    private boolean hasLoaded = false;
    private boolean result;
    /**
     * From HIDDENSEARCHVIEW; false unless the three-argument forResultFrom passed true.
     */
    private boolean hiddenSearchView;

    /**
     * Result-only mode: a search calls setResult with RESULT_CODE_CONDITION_FILTER and the chosen
     * filter, and the caller gets it back under REQUEST_CODE_CONDITION_FILTER.
     */
    public static void forResultFrom(AppCompatActivity activity, SearchFilter filter) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    /**
     * Same as the two-argument form, plus the HIDDENSEARCHVIEW flag.
     */
    public static void forResultFrom(AppCompatActivity activity, SearchFilter filter, boolean hiddenSearchView) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("HIDDENSEARCHVIEW", hiddenSearchView);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    /**
     * Normal mode: a search opens the course list itself and this screen finishes.
     */
    public static void startFrom(AppCompatActivity context, SearchFilter filter) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * The Intent is built from the fragment's activity, but the launch goes through the fragment.
     */
    public static void startFrom(Fragment fragment, SearchFilter filter) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        LauncherManager.launcher.launch(fragment, intent);
    }

    /**
     * Campus mode with RESULT_ONLY false: although started for a result, a search opens the course
     * list and sets no result.
     */
    public static void startForCampusSearch(Activity context, SearchFilter filter, String campusName) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        context.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    /**
     * Campus mode that returns the filter as a result instead of opening the course list.
     */
    public static void startForCampusSearchForResult(Activity context, SearchFilter filter, String campusName) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        context.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onViewCreated() {
        hiddenSearchView = getIntent().getBooleanExtra("HIDDENSEARCHVIEW", false);

        // Must be assigned before the first history load, because generateOwner reads
        // searchFilter's campus id in campus mode.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCourse();
        }
        hintCampusName = getIntent().getStringExtra("CAMPUS_NAME");
        if (hintCampusName == null) {
            hintCampusName = "";
        }

        _presenter.loadSearchHistory(generateOwner());

        // Throttled so repeated taps do not call onBack more than once in quick succession.
        addViewSubscription(RxView.clicks(cancel).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBack();
            }
        }));

        inputBox.setHint(URenteTo.getSearchString());
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchImpl(inputBox.getText().toString(), searchFilter);
                    return true;
                }
                return false;
            }
        });

        // Footer holding the clear button. ListView's view lookup also searches its footer views,
        // so the clear button is found on the next line.
        histories.addFooterView(LayoutInflater.from(this).inflate(R.layout.clear_search_history, null));

        // Clears the owner's history and reloads it, so displaySearchHistories receives the empty
        // result and hides the list.
        addViewSubscription(RxView.clicks(histories.findViewById(R.id.clear)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                _presenter.clearHistory(generateOwner());
                _presenter.loadSearchHistory(generateOwner());
            }
        }));

        addViewSubscription(RxAdapterView.itemClickEvents(histories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // With a footer added, the list's adapter wraps the history adapter.
                        // Tapping the footer yields an item that is not a SearchHistory, and the
                        // instanceof check then ignores it.
                        Object object = ((AdapterView) event.view()).getAdapter().getItem(event.position());
                        if (object instanceof SearchHistory) {
                            SearchHistory history = (SearchHistory) object;
                            // Reuses the current filter with the stored condition and opens the
                            // course list, or hands the filter back when RESULT_ONLY was set.
                            searchFilter.setCondition(history.getCondition());
                            if (!getIntent().getBooleanExtra("RESULT_ONLY", false)) {
                                HopeArtCourseListActivity.startFrom(visitActivity(), searchFilter);
                            } else {
                                Intent intent = new Intent();
                                // The result carries the filter under SEARCH_FILTER, the same key
                                // the launchers use.
                                BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
                                builder.wrapperTo(intent);
                                intent.putExtras(builder.build());
                                setResult(Constants.RESULT_CODE_CONDITION_FILTER, intent);
                            }
                            // Runs in both branches, so picking a history entry always closes the
                            // screen.
                            finish();
                        }
                    }
                }));


        // Registered on the presenter, so the subscription lives as long as the presenter's
        // subscriptions. It only hides the list at size zero; showing it again is left to
        // displaySearchHistories.
        _presenter.addSubscription(RxBus.toObservable(DbSizeChangedEvent.class).subscribe(new Action1<DbSizeChangedEvent>() {
            @Override
            public void call(DbSizeChangedEvent event) {
                // Events that arrive before the first history display has set an adapter are
                // ignored.
                if (histories.getAdapter() != null) {
                    if (event.currentSize == 0) {
                        histories.setVisibility(View.GONE);
                        historyAnchor.setVisibility(View.GONE);
                    }
                }
            }
        }));
        switchSearchFilter();
        _presenter.loadSearchHistory(generateOwner());
        // Runs after the listeners and history load above.
        initSearch();
    }

    /**
     * Installs a text-change listener whose afterTextChanged has an empty body, then empties the
     * popup container and tempSearch.
     */
    private void initSearch() {
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search_popwindow.removeAllViews();
        tempSearch.clear();

    }

    @Deprecated
    private void switchSearchFilter() {
    }

    /**
     * Lazily reads CAMPUS_FILTER, defaulting to false. Later calls return the cached value even if
     * the Intent changes.
     */
    private boolean isCampusFilter() {
        if (!hasLoaded) {
            hasLoaded = true;
            result = getIntent().getBooleanExtra("CAMPUS_FILTER", false);
        }
        return result;
    }

    /**
     * Trims the keyword first, so "  piano " is stored and searched as "piano". A keyword that is
     * blank after trimming, or a null filter, returns without recording history.
     */
    private void searchImpl(String name, SearchFilter filter) {
        name = name.trim();
        if (TextUtils.isEmpty(name) || null == filter) return;
        // Recorded before the condition is set. The id comes from generateId, so the same keyword
        // for the same parent and campus maps to the same id.
        _presenter.addHistory(generateId(name, filter), name, generateOwner());
        // Mutates the caller's filter, which here is the activity's own searchFilter.
        filter.setCondition(name);
        Intent intent = new Intent();
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", filter);
        builder.wrapperTo(intent);
        intent.putExtras(builder.build());
        // A missing RESULT_ONLY extra counts as normal mode and opens the course list.
        if (!getIntent().getBooleanExtra("RESULT_ONLY", false)) {
            HopeArtCourseListActivity.startFrom(visitActivity(), filter);
            finish();
        } else {
            setResult(Constants.RESULT_CODE_CONDITION_FILTER, intent);
            finish();
        }
    }

    /**
     * Owner key is the parent id, with the campus id appended only in campus mode and no
     * separator. For example, parent "12" with campus "7" gives "127", and outside campus mode it
     * gives "12".
     */
    private String generateOwner() {
        return new StringBuilder()
                .append(RenteToParent.getParentId())
                .append(isCampusFilter() ? searchFilter.getCampusId() : "")
                .toString();
    }

    /**
     * MD5 of parent id, keyword and campus id encoded as UTF-8. Unlike the owner key, the campus
     * id is included even outside campus mode.
     */
    private String generateId(String name, SearchFilter filter) {
        return Utils.md5Encode(RenteToParent.getParentId() + name + filter.getCampusId(), "utf-8");
    }

    @Override
    public void displaySearchHistories(List<SearchHistory> data) {
        // Null or empty data hides both the list and its heading; any other data shows them.
        if (data == null || data.size() == 0) {
            histories.setVisibility(View.GONE);
            historyAnchor.setVisibility(View.GONE);
        } else {
            histories.setVisibility(View.VISIBLE);
            historyAnchor.setVisibility(View.VISIBLE);
        }
        // The adapter is created once, on the first call; later calls hand the new data to the
        // same adapter.
        if (histories.getAdapter() == null) {
            searchHistoriesAdapter = new SearchHistoriesAdapter(data);
            histories.setAdapter(searchHistoriesAdapter);
        } else {
            searchHistoriesAdapter.refresh(data);
        }


    }

    @Override
    public void onBackPressed() {
        // A visible search_layout takes the first back press and is hidden; only the next press
        // leaves the screen.
        if (search_layout.getVisibility() == View.VISIBLE) {
            search_layout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds one search category entry: icon resource, label text and its preset filter.
     */
    private static class SearchModel {
        int res;
        String context;
        SearchFilter search;

        public SearchModel(int res, String context, SearchFilter search) {

            this.res = res;
            this.context = context;
            this.search = search;

        }
    }

}
