/*
 * Shows one art collection entry with its upload date and its works as an image list, and links to
 * more collections and to the comment list. onViewCreated shows the content state, sets up the
 * title bar and then runs initView. initView builds the adapter and listeners and asks
 * ArtCollectionPresenter for the collection. The presenter answers through IArtCollectionView:
 * refreshArtList fills in the date and images, while displayEmptyPage and displayErrorPage switch
 * the status layout. A long press on an image opens a confirm dialog that downloads the image and
 * writes it to the device album.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.util.FileUtil;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.utils.MyLayoutManager;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class NewArtCommentActivity extends BaseMvpStatusActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {

    public static void startFrom(Activity activity) {
        final Intent intent = new Intent(activity, NewArtCommentActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvDate)
    TextView tvDate;
    /**
     * Created once in initView; fillBanner dereferences it, so refreshArtList must not arrive
     * before initView has run.
     */
    private NewArtAdapter commentAdapter;

    private List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList;

    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_hopeart_artcomment;
    }

    @Override
    protected void onViewCreated() {
        statusLayoutManager.showContent();
        // The title bar comes first because initView attaches a listener to the right title button
        // that initTitleBar configures.
        initTitleBar();
        initView();

    }

    private void initView() {
        MyLayoutManager layoutManager = new MyLayoutManager(this, MyLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Long presses on an image go to displayDialog with that image's path.
        commentAdapter = new NewArtAdapter();
        commentAdapter.setPageActionDelegate(new NewArtAdapter.PageActionDelegate() {
            @Override
            public void onLangClick(String imagePath) {
                displayDialog(imagePath);
            }
        });
        recyclerView.setAdapter(commentAdapter);
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the collection list for art type "1", the value providerArtType returns.
                ArtCollectionActivity.startFrom(visitActivity(), providerArtType());
            }
        });
        // Requests the collection; the answer comes back through refreshArtList or the empty and
        // error callbacks.
        _presenter.getArtCollection();

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtCommentListActivity.startFrom(visitActivity());
            }
        });
    }

    /**
     * getDrawable(int) on a Context is a newer Android API, which is why the lint NewApi check is
     * suppressed here.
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

    public void fillBanner(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> bannerItems) {
        // Passes the works to the adapter's refresh; this is called from refreshArtList.
        commentAdapter.refresh(bannerItems);
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the same request that initView makes.
        _presenter.getArtCollection();
    }

    @Override
    public String providerArtType() {
        // Fixed type, which the right title button also passes to ArtCollectionActivity.
        return "1";
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {
        // The empty state is shown first, then its text is set from the no-data string.
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> list,
                               List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList,
                               boolean isMore) {
        // list must hold at least one entry, because the date shown is the upload_date of
        // list.get(0), which throws on an empty list; the images come from showList instead.
        this.showList = showList;
        ArtCollectionResponse.ResultBean.DataBean bean = list.get(0);
        tvDate.setText(bean.upload_date);
        fillBanner(showList);
    }


    public void displayDialog(final String imagePath) {

        // Taps outside do not close the dialog; the left button only dismisses it, and the right
        // button saves the image.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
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
                    public void onRightClick(DialogInterface dialogInterface) {

                        // Glide loads imagePath as a full bitmap, and the save runs later in
                        // onResourceReady, after the dialog below has already been dismissed.
                        Glide.with(visitActivity())
                                .asBitmap()
                                .load(imagePath)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            // The file goes into the xwms album folder with a
                                            // millisecond timestamp in its name, so a time of
                                            // 12345 gives Signature_12345.jpg. Two saves share a
                                            // name only if they are made in the same millisecond.
                                            File file = new File(FileUtil.getAlbumStorageDir("xwms"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                                            FileUtil.saveBitmapToJPG(resource, file);
                                            // The media scan makes the new file visible to gallery
                                            // apps.
                                            FileUtil.scanMediaFile(file, visitActivity());
                                            toastMsg("保存成功");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            toastMsg("保存失败");
                                        }
                                    }
                                });
                        // Dismissed at once, without waiting for the download or the save.
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create()
                .show();
    }


}
