/*
 * Shows a two-column staggered list of teachers with a header of filter bars (location, sort,
 * category, grade), a banner image and a search field, and hands every query to
 * TeacherListPresenter. A SearchFilter arrives in the launching intent and is edited by the search
 * field, the popup windows and the search screen's result; each change goes to the presenter
 * through startFilter or refresh. The presenter answers through the TeacherListView callbacks,
 * which fill or create the popups and replace or append list rows. A dimming covering view is
 * shown while any popup is open and hidden by each popup's dismiss listener, which also resets the
 * highlighted filter label.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeacherTempleteNewAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherRegionNewPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Activity for the teacher search list; it is also the presenter's view and serves as the
 * SearchListActivity.TeacherFilter, so other code can ask it to refresh with a given filter.
 */
public class TeacherSearchListFirstTempletNewActivity extends BaseMvpActivity<TeacherListView, TeacherListPresenter> implements TeacherListView, SearchListActivity.TeacherFilter {
    public static final String TAG = "TeacherSearchListFirstTempletActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.errorPage)
    EmptyPageLayout errorPage;
    @Bind(R.id.covering)
    View covering;

    /**
     * Set only once a non-null category list has arrived; until then every category click asks the
     * presenter to load categories again.
     */
    private boolean categoriesLoaded = false;
    /**
     * Consumes the first after-text-change event, which RxBinding emits as soon as the
     * subscription is made, so opening the screen does not start a filter on its own.
     */
    private boolean isInit = true;
    /**
     * The empty page lives inside the list header, unlike errorPage, so showing it keeps the
     * filter bars visible.
     */
    EmptyPageLayout emptyPage;

    ImageView ivRrecommend;
    LinearLayout locationFilterHolder;
    LinearLayout otherFilterHolder;
    LinearLayout sortFilterHolder;
    LinearLayout categoryFilterHolder;
    LinearLayout nianJiFilterHolder;
    View filterDivider;

    TextView locationFilter;
    TextView otherFilter;
    TextView sortFilter;
    TextView categoryFilter;
    TextView nianjiFilter;

    private SearchFilter searchFilter;
    private SearchTeacherTempleteNewAdapter searchTeachersAdapter;

    private CategoriesPopupWindow categoriesPopupWindow;
    private TeacherFilterPopupWindow teacherFilterPopupWindow;


    private SearchRegionPopupWindow searchRegionPopupWindow;

    /**
     * 用于交换筛选View焦点的记录
     */
    private View lastSelectedFilter = null;
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    private View header;
    /**
     * Cached region results for the teacher region popup, keyed by the filter's good type; a
     * present entry lets a location click reuse the data instead of asking the presenter again.
     */
    private Map<Integer,SearchRegionResponse.Result> teacherRegionsRecords = new HashMap<>();
    /**
     * Same per-good-type cache as teacherRegionsRecords, but filled by fillRegionWindow for the
     * other region popup.
     */
    private Map<Integer,SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * Link of the first banner; stays null until a non-empty banner list arrives, and the banner
     * click does nothing while it is empty.
     */
    private String linkUrl;
    private SearchTeacherRegionNewPopupWindow teacherRegionNewPopupWindow;

    private boolean isCampusSearchResult;
    /**
     * Latest teacher count stored by refreshTeacherCounter and read back through teacherCounter; 0
     * until the presenter reports one.
     */
    private int total = 0;


    /**
     * Puts the filter into the intent under "SEARCH_FILTER", the same key onViewCreated reads,
     * then starts this screen through LauncherManager.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder bundleBuilder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, TeacherSearchListFirstTempletNewActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Sets a static shared with SearchListActivity, so its value is seen by that class too.
        SearchListActivity.currentSearchType = 1;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // Every later filter step writes into this object, so the intent must carry one.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        searchTeachersAdapter = new SearchTeacherTempleteNewAdapter();
        swipeTarget.setAdapter(searchTeachersAdapter);
        // setHeader must run before initHeadImg, setListener and switchFilterGoodType, because all
        // three use the views it looks up in the inflated header.
        setHeader(swipeTarget);
        initHeadImg();
        setListener();
        switchFilterGoodType();
    }

    /**
     * Sizes the banner to the screen width at a 75:28 ratio; for example a 750 pixel wide screen
     * gives 750 * 28 / 75 = 280 pixels of height. Integer division drops any remainder.
     * AppInitialize decides whether the banner is visible at all.
     */
    public void initHeadImg(){
        ViewGroup.LayoutParams lp = ivRrecommend.getLayoutParams();
        lp.width = Utils.getWidth(visitActivity());
        lp.height = lp.width * 28 / 75;//按照比例计算
        ivRrecommend.setLayoutParams(lp);
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initTeacherSearchListHeadViewVisible());
    }

    /**
     * Inflates the header into the adapter and looks up every filter holder, label and divider;
     * these fields are null until this runs.
     */
    private void setHeader(RecyclerView view) {
        header = LayoutInflater.from(this).inflate(R.layout.teacher_list_head, view, false);
        searchTeachersAdapter.setHeaderView(header);
        emptyPage = (EmptyPageLayout) header.findViewById(R.id.emptyPage);
        ivRrecommend = (ImageView) header.findViewById(R.id.ivRrecommend);
        locationFilterHolder = (LinearLayout) header.findViewById(R.id.locationFilterHolder);
        otherFilterHolder = (LinearLayout) header.findViewById(R.id.otherFilterHolder);
        sortFilterHolder = (LinearLayout) header.findViewById(R.id.sortFilterHolder);
        categoryFilterHolder = (LinearLayout) header.findViewById(R.id.categoryFilterHolder);

        locationFilter = (TextView) header.findViewById(R.id.locationFilter);
        otherFilter = (TextView) header.findViewById(R.id.otherFilter);
        sortFilter = (TextView) header.findViewById(R.id.sortFilter);
        categoryFilter = (TextView) header.findViewById(R.id.categoryFilter);
        filterDivider = header.findViewById(R.id.filterDivider);
        nianJiFilterHolder = (LinearLayout) header.findViewById(R.id.nianJiFilterHolder);
        nianjiFilter = (TextView) header.findViewById(R.id.nianjiFilter);
    }

    /**
     * Keeps at most one filter label disabled as the selected one. With nothing selected the given
     * view is disabled and remembered; the same view again is re-enabled and forgotten; a
     * different view swaps the two. Each click handler calls it when a popup opens and each
     * dismiss listener calls it again, so a open-then-dismiss pair restores the label.
     */
    private void remarkFilterSelected(View nextSelectedFilter) {
        if (lastSelectedFilter == null) {
            nextSelectedFilter.setEnabled(false);
            lastSelectedFilter = nextSelectedFilter;
        } else if (lastSelectedFilter == nextSelectedFilter) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            nextSelectedFilter.setEnabled(false);
            lastSelectedFilter = nextSelectedFilter;
        }
    }

    /**
     * Wires every user input to the filter or the presenter; click streams go through
     * RxExt.clickThrottle and are registered with addViewSubscription.
     */
    public void setListener() {
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        if (isInit) {
                            isInit = false;
                            return;
                        }
                        // An empty query shows the searchButton field and hides search; any text
                        // does the reverse, so only one of the two is visible after the first real
                        // change.
                        if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                            searchButton.setVisibility(View.VISIBLE);
                            search.setVisibility(View.GONE);
                        } else {
                            searchButton.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        // Each later text change, including one made by switchFilterGoodType
                        // through setText, copies the text into the filter and starts a new query.
                        searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                        startFilter();
                    }
                }));
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Both search fields open the search screen for a result; the filter it
                        // returns is handled in onActivityResult.
                        SearchActivity.forResultFrom(TeacherSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(TeacherSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(ivRrecommend)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!TextUtils.isEmpty(linkUrl)) {
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));


        // Each of the four holder clicks first marks its label as selected, then opens or loads
        // the matching popup.
        addViewSubscription(RxView.clicks(sortFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(sortFilter);
                        displayTeacherFilterPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        displaySearchTeacherRegionPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(nianJiFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(nianjiFilter);
                        displayNianJiRegionPopupWindow();
                    }
                }));

        searchTeachersAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                TeachersResponse.Result.Teacher teacher = (TeachersResponse.Result.Teacher) item;
                // The teacher id is passed for both arguments of TeacherDetailActivity.startFrom.
                TeacherDetailActivity.startFrom(visitActivity(), teacher.id, teacher.id);
            }
        });
        errorPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The error page retry shows a processing dialog before refreshing, while
                // pull-to-refresh relies on the swipe layout's own indicator.
                processingDialog();
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });

    }
    /**
     * Opens nothing directly; the presenter fetches the grade list and replies through
     * fillNianJiWindow.
     */
    private void displayNianJiRegionPopupWindow() {
        _presenter.getGoodsGrade();
    }

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> levelInfoBeanList) {
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), levelInfoBeanList);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade gradeInfoBean) {
                    if (gradeInfoBean != null) {
                        nianjiFilter.setText(gradeInfoBean.grade_name);
                    }

                    // A null grade clears the grade filter but leaves the label text as it was.
                    searchFilter.setNianji(gradeInfoBean == null ? null : gradeInfoBean.id);
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(nianjiFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);

    }
    /**
     * Created once on first use; its callback applies both the current search filter and the
     * chosen teacher filter through refresh(SearchFilter, TeacherFilter).
     */
    private void displayTeacherFilterPopupWindow() {
        if (teacherFilterPopupWindow == null) {
            teacherFilterPopupWindow = new TeacherFilterPopupWindow(visitActivity());
            teacherFilterPopupWindow.setCallback(new TeacherFilterPopupWindow.Callback() {
                @Override
                public void filter(TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
                    refresh(searchFilter, teacherFilter);
                }
            });
            teacherFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        teacherFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);

    }

    /**
     * The first successful load shows the popup from fillCategoriesWindow; later clicks skip the
     * presenter and show the existing window.
     */
    private void displayCategoriesPopupWindow() {
        if (!categoriesLoaded)
            _presenter.loadCategories();
        else
            displayCategoriesPopupWindowImpl();
    }

    /**
     * A cached result for the current good type means the popup was already built by
     * fillTeacherRegionWindow, so it can be refreshed and shown at once; otherwise the presenter
     * loads regions and the popup appears only when a region fill callback arrives.
     */
    private void displaySearchTeacherRegionPopupWindow() {
        if(teacherRegionsRecords.get(searchFilter.getGoodType())!=null){
            displayTeacherRegionNewPopupWindowImpl();
        }else{
            _presenter.loadSearchRegion(searchFilter);
        }

    }

    private void displayTeacherRegionNewPopupWindowImpl() {
        teacherRegionNewPopupWindow.refresh(teacherRegionsRecords.get(searchFilter.getGoodType()));
        teacherRegionNewPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    public void refreshTeacherCounter(int total) {
        this.total = total;
    }

    @Override
    public int teacherCounter() {
        return total;
    }

    /**
     * Only the first banner is used; with an empty list the placeholder stays and linkUrl is left
     * unchanged.
     */
    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> dataBeanList) {
        if(!dataBeanList.isEmpty()){

            GlideUtil.load(ParentApplication.getContext(), dataBeanList.get(0).img, ivRrecommend, new RequestOptions()
                    .placeholder(R.mipmap.teacher_banner_default)
                    .error(R.mipmap.teacher_banner_default));
            linkUrl = dataBeanList.get(0).link;
        }
    }

    /**
     * On the first call the popup is built and shown; on later calls only its contents and the
     * current category selection are refreshed, and the window is not shown from here.
     */
    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        if (categories != null)
            categoriesLoaded = true;
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means all categories, so the log and the label fall back to
                    // the matching strings.
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing here also runs the dismiss listener, which clears the label
                    // selection and hides the covering.
                    categoriesPopupWindow.dismiss();
                    startFilter();
                }
            });
            categoriesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            displayCategoriesPopupWindowImpl();
        } else {
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        if (searchTeachersAdapter == null) {
            searchTeachersAdapter = new SearchTeacherTempleteNewAdapter();
        } else {
            if (isRefresh) {
                searchTeachersAdapter.refresh(teachers);
            } else {
                searchTeachersAdapter.addDatas(teachers);
            }
        }
    }

    @Override
    public void fillTeacherCourseListEasy(SearchRegionResponse.Result result) {
        teacherRegionNewPopupWindow.refreshCampus(result);
        teacherRegionNewPopupWindow.displayLevel1Regions(1);
    }

    @Override
    public void fillTeacherRegionWindow(SearchRegionResponse.Result results) {
        // A null result is not cached, so the next location click asks the presenter again.
        if(results!=null){
            teacherRegionsRecords.put(searchFilter.getGoodType(),results);
        }
        if (teacherRegionNewPopupWindow == null) {
            teacherRegionNewPopupWindow = new SearchTeacherRegionNewPopupWindow(this, results, new SearchTeacherRegionNewPopupWindow.RegionChangedCallback() {
                @Override
                public void onTeacherRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    // Choosing a district only stores its id and requests its campuses; the list
                    // is filtered when a distance or campus is chosen. This popup passes "2" as
                    // the last argument where fillRegionWindow's popup passes "1".
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    if (region != null) {
                        _presenter.getCampusListEasy("", SpsActions.cityId("100"),region.district_id,"","2");
                    }
                }

                @Override
                public void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance nearby) {
                    locationFilter.setText(nearby == null ? getString(R.string.text_whole_city) : nearby.name);
                    searchFilter.setNearby(nearby == null ? null : nearby.id);
                    startFilter();
                }

                @Override
                public void onTeacherCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.campus_name);
                    searchFilter.setCampusId(distance == null ? null : distance.campus_id);
                    startFilter();
                }
            });
        }
        // Unlike the other popups, the dismiss listener is set on every call, replacing the
        // previous one.
        teacherRegionNewPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                remarkFilterSelected(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });
        displayTeacherRegionNewPopupWindowImpl();
    }



    @Override
    public void refreshTeacherSearchList(SearchFilter searchFilter) {
        refreshSearchListImpl(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }

    /**
     * Same flow as fillTeacherRegionWindow for the other region popup: cache by good type, build
     * once, then refresh from the cache and show.
     */
    @Override
    public void fillRegionWindow(SearchRegionResponse.Result results) {
        if(results!=null){
            regionsRecords.put(searchFilter.getGoodType(),results);
        }
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, results, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    if (region != null) {
                        _presenter.getCampusListEasy("", SpsActions.cityId("100"),region.district_id,"","1");
                    }
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance nearby) {
                    locationFilter.setText(nearby == null ? getString(R.string.text_whole_city) : nearby.name);
                    searchFilter.setNearby(nearby == null ? null : nearby.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // Unlike onTeacherCampusChanged, the label is not changed here.
                    searchFilter.setCampusId(distance.campus_id);
                    startFilter();
                }
            });
            searchRegionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        displaySearchRegionPopupWindowImpl();
    }
    /**
     * Single path from this screen's own filter state to the presenter; every popup choice and the
     * returned search result go through it.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }


    /**
     * Reads back from the cache, so a null result on first load leaves the popup with whatever
     * regionsRecords held for this good type.
     */
    private void displaySearchRegionPopupWindowImpl() {
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }



    @Override
    public void refresh(SearchFilter searchFilter) {
        if (searchTeachersAdapter != null)
            searchTeachersAdapter.refresh(null);
        _presenter.loadTeacher(searchFilter);
    }

    @Override
    public void refresh(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        if (_presenter.loadTeacher(searchFilter, teacherFilter)) {
            if (searchTeachersAdapter != null)
                searchTeachersAdapter.refresh(null);
        }
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_new_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 3 / result 4: the search screen returned a changed filter
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            // Labels are reset from the new filter before the query so the header matches what is
            // searched.
            switchFilterGoodType();
            startFilter();
        }
    }

    /**
     * Resets every filter label to its default, then applies the filter's category name, good name
     * and search condition. Setting the search text passes through the text listener, which then
     * starts a filter of its own once the first event has been consumed.
     */
    private void switchFilterGoodType() {
            locationFilter.setText(R.string.text_position);
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_teacher);
            otherFilter.setText(R.string.text_filter);
        if (searchFilter.getCategory() != null)
            categoryFilter.setText(searchFilter.getCategory().getName());
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

}
