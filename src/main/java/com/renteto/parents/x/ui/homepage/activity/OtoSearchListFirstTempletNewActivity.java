/*
 * Shows a searchable, filterable two-column list of one-to-one course goods, with a banner and a
 * row of filter labels in the list header. The activity holds one mutable SearchFilter, read from
 * the launch intent or from SearchActivity's result. Text changes, grade, teaching-mode and
 * category choices each write into that filter and call startFilter, which hands it to the
 * presenter. The presenter then answers through the view callbacks: refreshOneToOne fills the
 * list, and the fill*Window methods build or refresh popups. Each popup is created on its first
 * data callback and reused after that. lastSelectedFilter and the covering view record which
 * filter popup is open.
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
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneTempleteAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneListPresenter;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OtoSearchListFirstTempletNewActivity extends BaseMvpActivity<OneToOneListView, OneToOneListPresenter> implements OneToOneListView, SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "OtoSearchListFirstTempletActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    /**
     * Overlay view. Each popup makes it visible when it opens and hides it in its dismiss
     * listener.
     */
    @Bind(R.id.covering)
    View covering;

    /**
     * Header row handed to the adapter. The banner, the empty page and all filter labels below are
     * looked up inside it, not in the activity layout.
     */
    private View header;
    EmptyPageLayout emptyPage;
    ImageView ivRrecommend;
    LinearLayout locationFilterHolder;
    LinearLayout otherFilterHolder;
    LinearLayout sortFilterHolder;
    LinearLayout categoryFilterHolder;
    TextView locationFilter;
    TextView otherFilter;
    TextView sortFilter;
    TextView categoryFilter;
    View filterDivider;
    private boolean isCampusSearchResult;
    /**
     * Set only when fillCategoriesWindow receives a non-null list. While it stays false, every
     * click on the category label asks the presenter to load categories again.
     */
    private boolean categoriesLoaded = false;
    /**
     * Used to skip the value that RxBinding's afterTextChangeEvents emits as soon as it is
     * subscribed, so subscribing does not start a filter run.
     */
    private boolean isInit = true;
    private OneToOneTempleteAdapter oneToOneAdapter;
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchOtoModelPopupWindow searchOtoModelPopupWindow;
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;
    /**
     * Link of the first banner from disPlayBanner. While it is null or empty, banner clicks do
     * nothing.
     */
    private String linkUrl;
    /**
     * Shared filter state. Every popup callback and the search box write into this field, so
     * replacing it in onActivityResult redirects all later changes to the new object.
     */
    private SearchFilter searchFilter;
    /**
     * The filter label currently disabled to mark that its popup is open, or null when none is
     * marked.
     */
    private View lastSelectedFilter = null;

    /**
     * Packs searchFilter under the key SEARCH_FILTER, which onViewCreated and onActivityResult
     * read back, and launches through LauncherManager.
     */
    public static void startFrom(
            Activity activity,
            SearchFilter searchFilter,
            CourseFilterPopupWindow.CourseFilter targetCourseFilter) {

        BundleBuilder bundleBuilder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, OtoSearchListFirstTempletNewActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oto_new_list;
    }

    //初始化
    @Override
    protected void onViewCreated() {
        // Stores 3 in SearchListActivity's shared static field before this screen sets up anything
        // else.
        SearchListActivity.currentSearchType = 3;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());

        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        oneToOneAdapter = new OneToOneTempleteAdapter();
        swipeTarget.setAdapter(oneToOneAdapter);
        //设置头部
        setHeader(swipeTarget);
        //初始化banner图片
        initHeadImg();
        //设置监听
        setListener();
        //刷新列表
        if (TextUtils.isEmpty(searchFilter.getCondition())) {
            refresh(searchFilter);
        } else {
            switchFilterGoodType();
        }
    }

    //设置banner的尺寸
    public void initHeadImg() {
        ViewGroup.LayoutParams params = ivRrecommend.getLayoutParams();
        params.width = Utils.getWidth(visitActivity());
        // Keeps the banner at a 75:28 aspect ratio using integer division. Example: width 1080
        // gives 1080*28/75 = 403.
        params.height = params.width * 28 / 75;
        ivRrecommend.setLayoutParams(params);
        // Whether the banner shows at all comes from AppInitialize, not from whether banner data
        // arrived.
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initOtoSearchListHeadViewVisible());
    }

    //设置头部
    private void setHeader(RecyclerView view) {
        // The RecyclerView is passed only so the layout params resolve. attachToRoot is false
        // because the adapter places the header itself.
        header = LayoutInflater.from(this).inflate(R.layout.oto_list_head, view, false);
        oneToOneAdapter.setHeaderView(header);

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
    }

    public void setListener() {
        //监听搜索内容变化
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        //初始化不进行刷新
                        if (isInit) {
                            isInit = false;
                            return;
                        }
                        // Empty text shows the clickable searchButton and hides the editable
                        // search box. Any text shows the box and hides the button.
                        if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                            searchButton.setVisibility(View.VISIBLE);
                            search.setVisibility(View.GONE);
                        } else {
                            searchButton.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        // Every text change, including a setText from switchFilterGoodType, stores
                        // the condition and starts a new filter.
                        searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                        //刷新列表
                        startFilter();
                    }
                }));
        //监听搜索内容点击事件
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(OtoSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(OtoSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));
        //监听头部广告点击事件
        addViewSubscription(RxView.clicks(ivRrecommend)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the link only when disPlayBanner has supplied one.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));
        //监听授课模式
        addViewSubscription(RxView.clicks(otherFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Marks the label before asking for data. The popup opens later, in
                        // fillAllOneToOneListWindow, and its dismiss listener calls
                        // remarkFilterSelected again with the same view to clear the mark.
                        remarkFilterSelected(otherFilter);
                        displayOneToOneFilterPopupWindow();
                    }
                }));
        //监听 categories
        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same marking as above. The popup opens either at once or after
                        // categories load, through displayCategoriesPopupWindow.
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        //监听年级
        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same marking as above. The grade popup opens in fillNianJiWindow once
                        // the presenter returns grades.
                        remarkFilterSelected(locationFilter);
                        displaySearchNianJiRegionPopupWindow();
                    }
                }));
        //监听Item点击事件
        oneToOneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The adapter passes the bound goods object, which is cast to read its oto_id for
                // the details screen.
                GetOtoGoodsListResponse.Result.GetOtoGoods data = (GetOtoGoodsListResponse.Result.GetOtoGoods) item;
                OneToOneDetailsActivity.startFrom(visitActivity(), data.oto_id);
            }
        });
        errorPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The error page retry shows a processing dialog and then asks the presenter for a
                // full refresh.
                processingDialog();
                _presenter.refresh();
            }
        });
        //监听刷新或者加载更多监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more both leave the presenter's current filter as it
                // is. refreshCompleted stops both indicators afterwards.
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

    //选择年级
    private void displaySearchNianJiRegionPopupWindow() {
        // Requests grade data. The popup itself is shown in fillNianJiWindow.
        _presenter.getOtoBaseData(SearchListPresenter.Type.NianJi);
    }

    @Override
    protected OneToOneListPresenter createPresenter() {
        return new OneToOneListPresenter();
    }

    private void displayOneToOneFilterPopupWindow() {
        // Requests teaching-mode data. The popup itself is shown in fillAllOneToOneListWindow.
        _presenter.getOtoBaseData(SearchListPresenter.Type.ShouModel);
    }


    @Override
    public void refreshCompleted() {
        // Stops both indicators, whichever of the two gestures started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty page sits inside the list header, so the list area stays visible around it.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        // Hides the whole swipe layout. refreshOneToOne brings it back and hides the error page
        // again.
        swipeToLoadLayout.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> data) {
        // Only the first banner is used. An empty list leaves the placeholder image and linkUrl
        // unchanged.
        if (!data.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), data.get(0).img, ivRrecommend, new RequestOptions().placeholder(R.mipmap.oto_banner_default).error(R.mipmap.oto_banner_default));
            linkUrl = data.get(0).link;
        }
    }

    //显示分类弹窗，未加载时先请求分类数据
    private void displayCategoriesPopupWindow() {
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * Requires categoriesPopupWindow to exist. It does once categoriesLoaded is true, because
     * fillCategoriesWindow creates the window in the same call that sets the flag. The current
     * category is passed along for the dropdown.
     */
    private void displayCategoriesPopupWindowImpl() {
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    //刷新列表
    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> data, boolean clear) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        // clear=true replaces the list contents. false appends them, as after loading the next
        // page.
        if (clear) {
            oneToOneAdapter.refresh(data);
        } else {
            oneToOneAdapter.addDatas(data);
        }
    }

    //分类列表
    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        if (categories != null) {
            categoriesLoaded = true;
        }
        // The first call builds the window and shows it. Later calls only refresh its contents and
        // do not open it.
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories,
                    new OnCategorySelectedCallback() {
                        @Override
                        public void onCategory(Category category) {
                            // A null category stands for all categories. It is logged and labelled
                            // that way and stored as null in the filter.
                            Logger.BnhLogger.logger.i(TAG, category == null ?
                                    getString(R.string.text_all_level0_categories) :
                                    category.getName());
                            categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                            searchFilter.setCategory(category);
                            // Dismissing fires the dismiss listener below, which unmarks the label
                            // and hides the covering before the new filter runs.
                            categoriesPopupWindow.dismiss();
                            //刷新列表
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

    @Override
    public void refreshOto() {
        _presenter.refresh();
    }

    @Override
    public void refresh(SearchFilter searchFilter) {
        // Clears the visible list before loading. The parameter shadows the field, so the filter
        // passed in, not this.searchFilter, goes to loadCampuses.
        if (oneToOneAdapter != null) {
            oneToOneAdapter.refresh(new ArrayList<GetOtoGoodsListResponse.Result.GetOtoGoods>());
        }
        _presenter.loadCampuses(searchFilter);
    }

    //刷新列表
    private void startFilter() {
        // Always sends the field, so it reflects the latest changes from popups, the search box or
        // onActivityResult.
        _presenter.filter(searchFilter);
    }

    //授课模式
    @Override
    public void fillAllOneToOneListWindow(final List<String> teaching_modes) {
        // Created once. On every later call the same window only gets new modes and opens again.
        if (searchOtoModelPopupWindow == null) {
            searchOtoModelPopupWindow = new SearchOtoModelPopupWindow(this);
            searchOtoModelPopupWindow.setOtoCallback(new SearchOtoModelPopupWindow.OnOtoCallback() {
                @Override
                public void otoModelPos(int pos, String name) {
                    if (name != null) {
                        otherFilter.setText(name);
                    }
                    // Stores the chosen position as text, so position 2 becomes "2". A null name
                    // still updates the filter but leaves the label unchanged.
                    searchFilter.setTeaching_mode(String.valueOf(pos));
                    //刷新列表
                    startFilter();
                }
            });
            searchOtoModelPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchOtoModelPopupWindow.refresh(teaching_modes);
        searchOtoModelPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    //年级
    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades) {
        // The grade list is passed only when the window is built. Later calls reuse the window and
        // its first list, and only show it.
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(),grades);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    if (grade != null) {
                        locationFilter.setText(grade.grade_name);
                    }
                    // A null grade clears the grade condition without changing the label.
                    searchFilter.setNianji(grade == null ? null : grade.id);
                    //刷新列表
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    //精确筛选符合结果的数据
    @Override
    public void refreshOneToOneSearchList(SearchFilter searchFilter) {
        // Goes through refreshSearchListImpl to refresh, which clears the list and calls
        // loadCampuses with the given filter.
        refreshSearchListImpl(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }

    //进行显示的控制
    private void remarkFilterSelected(View filter) {
        // Toggle rule. If nothing is marked, the clicked label is disabled. Clicking the same
        // label again re-enables it and clears the mark. Clicking another label re-enables the old
        // one and disables the new one. Since each popup's dismiss listener calls this with its
        // own label, opening a popup disables its label and dismissing it enables the label again.
        if (lastSelectedFilter == null) {
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        } else if (lastSelectedFilter == filter) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When both codes match, data is expected to carry SEARCH_FILTER. It replaces the whole
        // filter object.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            // The labels and search box are updated before filtering. The setText inside also
            // fires the text watcher, which calls startFilter too.
            switchFilterGoodType();
            startFilter();
        }
    }

    private void switchFilterGoodType() {
        // Resets every label to its default text, then overrides the category label from the
        // filter when a category is set. The sort holder is hidden and the teaching-mode holder
        // shown.
        locationFilter.setText(R.string.text_nianji);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.GONE);
        categoryFilter.setText(R.string.text_categories);
        searchButton.setHint(R.string.hint_search_one_to_one);
        otherFilter.setText(R.string.text_shoukemoshi);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        // The dropdown shows the goods name from the current filter, and the search box gets its
        // condition.
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    @Override
    public void fillKeChengFenLeiWindow(List<Object> result) {
    }
}
