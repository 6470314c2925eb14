/*
 * Shows the comments of one art collection as a plain vertical list. onViewCreated sets up the
 * title and the list, then starts the presenter request. refreshArtList fills the adapter from the
 * first DataBean and shows the content. The empty and error callbacks replace the content with
 * status pages.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.List;

public class ArtCommentListActivity extends BaseMvpStatusActivity<IArtCollectionView,ArtCollectionPresenter> implements IArtCollectionView {
    private List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArtCommentAdapter commentAdapter;


    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> dataList, List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList, boolean noMore) {
        this.showList = showList;
        // dataList needs at least one entry; only the first entry's comments are listed, and
        // showList does not affect what is displayed.
        ArtCollectionResponse.ResultBean.DataBean dataBean = dataList.get(0);
        commentAdapter.refresh(dataBean.comment_work);
        // Content is shown again here so that a retry after an error or empty page brings the list
        // back.
        statusLayoutManager.showContent();
    }

    @Override
    public String providerArtType() {
        // Uses the same art type "1" as ArtCommentActivity.
        return "1";
    }

    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected void onViewCreated() {
        statusLayoutManager.showContent();
        initTitleBar();
        initView();
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        commentAdapter = new ArtCommentAdapter();
        recyclerView.setAdapter(commentAdapter);
        _presenter.getArtCollection();

    }

    @SuppressLint("NewApi")
    @Override
    protected void initTitleBar() {
        setTitleLeftIcon(getDrawable(R.mipmap.back_white));
        setTitleBackgroundColor(getResources().getColor(R.color.themeColor));
        setTitleCenter("作品集评论");
        setTitleColor("#ffffff");
    }
    @Override
    protected void onRetryClick() {
        // A retry repeats the initial request, and a successful result switches the page back to
        // content in refreshArtList.
        _presenter.getArtCollection();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_artcomment_list;
    }
    /**
     * Launches through LauncherManager with no extras; the list comes entirely from the presenter.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ArtCommentListActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }



}
