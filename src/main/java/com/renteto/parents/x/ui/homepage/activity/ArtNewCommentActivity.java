/*
 * Shows a vertical list of art works loaded by an ArtCollectionPresenter, inside a status layout
 * that can switch between content, empty and network-error pages. onViewCreated sets up the title
 * bar, builds the adapter and asks the presenter for the collection. The presenter answers through
 * the IArtCollectionView callbacks, and refreshArtList or fillBanner hand the works to the
 * adapter. Tapping an image action in the adapter opens a confirm dialog, and confirming downloads
 * the image with Glide and writes it as a JPEG into an album directory. The right title button
 * opens ArtCollectionActivity, and the retry action repeats the load.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.util.FileUtil;
import com.renteto.parents.x.ui.homepage.adapter.ArtNewAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ArtNewCommentActivity extends BaseMvpStatusActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArtNewAdapter imageAdapter;

    /**
     * Starts this screen from the given activity through the shared LauncherManager launcher, with
     * no extras in the intent.
     */
    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, ArtNewCommentActivity.class);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void refreshCompleted() {

    }


    /**
     * Switches the status layout to its empty state and replaces its text with the no-data string.
     */
    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    /**
     * Switches the status layout to its network-error page, from which onRetryClick can load
     * again.
     */
    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    /**
     * Attaches the adapter and fills it with topList; the same adapter instance is attached again
     * on every refresh.
     */
    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> dataList, List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> topList, boolean isLastPage) {
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.refresh(topList);
    }

    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_new_artcomment;
    }

    /**
     * Shows the content page first so the list is visible, then sets up the title bar, then calls
     * initView, which ends by starting the load; the adapter is created before that load, so a
     * presenter callback finds it non-null.
     */
    @Override
    protected void onViewCreated() {
        statusLayoutManager.showContent();
        initTitleBar();
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Turns off nested scrolling so the list does not pass scroll deltas to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        imageAdapter = new ArtNewAdapter(visitActivity());
        // The adapter reports a tapped image URL through this delegate, which turns it into the
        // save-image dialog.
        imageAdapter.setPageActionDelegate(new ArtNewAdapter.PageActionDelegate() {
            @Override
            public void onLangClick(String imageUrl) {
                displayDialog(imageUrl);
            }
        });
        // Opens ArtCollectionActivity for the same art type this screen reports, "1".
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtCollectionActivity.startFrom(visitActivity(), providerArtType());
            }
        });
        // Starts the first load; results come back through refreshArtList, displayEmptyPage or
        // displayErrorPage.
        _presenter.getArtCollection();
    }

    /**
     * Sets a back icon, the theme-color background, a centered title and a white right-hand text
     * button.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initTitleBar() {
        setTitleLeftIcon(getDrawable(R.mipmap.back_white));
        setTitleBackgroundColor(getResources().getColor(R.color.themeColor));
        setTitleCenter("作品集");
        setTitleRightText("更多");
        getRightTitleButton().setTextColor(Color.parseColor("#ffffff"));
        setTitleColor("#ffffff");
    }


    /**
     * Art type this screen reports through IArtCollectionView; it is always "1", and the title
     * button passes the same value on.
     */
    @Override
    public String providerArtType() {
        return "1";
    }

    /**
     * Has the same effect as refreshArtList: attaches the adapter and replaces its items with
     * banner.
     */
    public void fillBanner(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> banner) {
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.refresh(banner);
    }

    /**
     * Builds a confirm dialog for url that does not close on an outside touch; the left button
     * only closes it, and the right button starts the download and then closes it.
     */
    public void displayDialog(final String url) {
        SimpleTipDialog.Builder builder = new SimpleTipDialog.Builder();
        builder.attach(visitActivity())
                .tipMsg("是否保存图片到本地相册？")
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Glide loads the URL as a Bitmap asynchronously, so the dialog is
                        // dismissed right away and onResourceReady runs later, once the image has
                        // arrived.
                        Glide.with(visitActivity())
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            // File names use the current time in milliseconds, for
                                            // example Signature_123456789.jpg, so saves made in
                                            // different milliseconds do not overwrite each other.
                                            File dir = new File(FileUtil.getAlbumStorageDir("xwms"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                                            FileUtil.saveBitmapToJPG(resource, dir);
                                            // The saved file goes to FileUtil.scanMediaFile only
                                            // after the write succeeds; an IOException from either
                                            // call skips the success toast and shows the failure
                                            // toast instead.
                                            FileUtil.scanMediaFile(dir, visitActivity());
                                            toastMsg("保存成功");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            toastMsg("保存失败");
                                        }
                                    }
                                });
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                })
                .create()
                .show();
    }

    /**
     * The retry action on the error page repeats the same presenter request as the first load.
     */
    @Override
    protected void onRetryClick() {
        _presenter.getArtCollection();
    }
}
