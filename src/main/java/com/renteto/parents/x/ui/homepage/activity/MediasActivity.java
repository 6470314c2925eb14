/*
 * Shows a campus's media in a three-column grid with load-more and an empty/error page. The campus
 * id from the CAMPUS_ID extra goes into every presenter request, and the presenter calls back with
 * fillMedias or the display methods. Tapping an image opens an image viewer with only the images
 * and the tapped one's index among them. Tapping any other type hands the URL to an external video
 * player.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MediasAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MediasPresenter;
import com.renteto.parents.x.ui.homepage.view.MediasView;
import com.renteto.parents.x.widget.GridItemDecoration;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class MediasActivity extends BaseMvpActivity<MediasView, MediasPresenter> implements MediasView {

    @Bind(R.id.swipe_target)
    RecyclerView medias;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private String campusId;
    private MediasAdapter mediasAdapter;

    @Override
    protected MediasPresenter createPresenter() {
        return new MediasPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Stored because the load-more and retry listeners call the presenter with it again later.
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(visitActivity(), 3, GridLayoutManager.VERTICAL, false);
        medias.setLayoutManager(gridLayoutManager);
        // The decoration is told there are 3 columns, matching the span count above.
        medias.addItemDecoration(new GridItemDecoration(visitActivity(), R.drawable.shape_grid_item_decoration, 3));
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry reloads from the start through loadMedias, while load-more uses
                // loadNextPage.
                _presenter.loadMedias(campusId);
            }
        });
        _presenter.loadMedias(campusId);
    }


    @Override
    public void fillMedias(List<CampusDetailResponse.Result.Media> medias, boolean isRefreshOrLoad) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The adapter is built from the first list delivered and isRefreshOrLoad is ignored on
        // that call; after that, true replaces the items and false appends them.
        if (mediasAdapter == null) {
            mediasAdapter = new MediasAdapter(medias, MediasAdapter.DisplayType.GRID);
            mediasAdapter.setOnItemClickListener(new MediasAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(CampusDetailResponse.Result.Media it, int pos) {
                    if (it.type == 1) {
                        Intent intent = new Intent(visitActivity(), BranchCampusImageActivity.class);
                        ArrayList<CampusDetailResponse.Result.Media> imgs = new ArrayList<>();
                        // Keeps the original tapped position, because pos is decremented inside
                        // the loop.
                        int temp = pos;
                        // pos becomes the clicked item's index among the images only
                        for (int i = 0; i < mediasAdapter.getItemCount(); i++) {
                            CampusDetailResponse.Result.Media media = mediasAdapter.getItem(i);
                            if (media != null && media.type == 1) {
                                imgs.add(media);
                            } else if (i < temp) {
                                pos--;
                            }
                        }
                        intent.putParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES", imgs);
                        intent.putExtra("CAMPUS_MEDIA_IMAGES_INDEX", pos);
                        startActivity(intent);
                    } else {
                        Uri uri = Uri.parse(it.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                }
            });
            this.medias.setAdapter(mediasAdapter);
        } else {
            if (isRefreshOrLoad) {
                mediasAdapter.refresh(medias);
            } else {
                mediasAdapter.appendRefresh(medias);
            }
        }
    }

    /**
     * Only the load-more state is reset, because no refresh listener is registered on
     * swipeToLoadLayout in this screen.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_medias, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medias;
    }
}
