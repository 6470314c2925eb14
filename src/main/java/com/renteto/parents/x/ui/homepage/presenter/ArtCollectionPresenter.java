/*
 * Loads the student's art works for the art type the view supplies. It hands the view both the
 * per-upload entries and a flat list of every work. getArtCollection and getNewArtCollection
 * differ only in the isNew mode, and refresh keeps that mode because it calls the one-argument
 * loadImpl. onResponse stamps each work with its upload's id, date and comments, and in isNew mode
 * folds all uploads into one entry. Paging uses makePageIndex, but with a page size this large,
 * loadNextPage fetches more only after a page of 99999 entries.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AHandParams;
import com.renteto.parents.api.params.ArtCollectionParams;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ArtCollectionPresenter extends BasePresenter<IArtCollectionView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 99999;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;
    /**
     * Mode chosen by the last getArtCollection or getNewArtCollection call. It is kept for refresh
     * and next-page loads, which do not pass it.
     */
    private boolean isNew = false;

    public void getArtCollection() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1, false);
    }

    public void getNewArtCollection() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1, true);
    }

    //刷新
    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    //加载请求
    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * Stores the mode before loading, so the response callback and any later refresh see it.
     */
    private void loadImpl(int startIndex, boolean isNew) {
        this.isNew = isNew;
        loadImpl(startIndex);
    }

    private void loadImpl(final int startIndex) {
        final ArtCollectionParams.Builder params = new ArtCollectionParams.Builder();
        String parent_id = RenteToParent.getParentId();
        String student_id = SpsActions.getStudent().student_id;
        // The view's current art type is sent as the mode filter, read fresh on each load.
        String courseId = getView().providerArtType();
        params.
                studentId(student_id)
                .currPage(startIndex)
                .mode(courseId)
                .parentId(parent_id)
                .pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getArtCollection(params.build())
                .subscribe(new SimpleResponseObserver<ArtCollectionResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // There is no request serial here, so a failure of any load made while
                        // isRefresh is set shows the error page.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(ArtCollectionResponse response) {
                        if (response.result.total == 0 && startIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            // Flattening runs before the isNew merge, so each work enters
                            // contentBeans once, taken from its own upload.
                            List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> contentBeans = new ArrayList<>();
                            ArtCollectionResponse.ResultBean.DataBean dataBean = null;
                            for (ArtCollectionResponse.ResultBean.DataBean bean : response.result.data) {
                                String student_work_id = bean.student_work_id;
                                String upload_date = bean.upload_date;
                                List<ArtCollectionResponse.ResultBean.DataBean.CommentWorkBean> comment_work = bean.comment_work;
                                // Every work is tagged with its upload's id, date and comment
                                // list, and the final work of each upload is marked last. For
                                // example, uploads with 2 and 3 works yield 5 flat items, with
                                // last set on the 2nd and the 5th.
                                for (int i = 0; i < bean.content_work.size(); i++) {
                                    bean.content_work.get(i).workId = student_work_id;
                                    bean.content_work.get(i).date = upload_date;
                                    bean.content_work.get(i).commentWork = comment_work;
                                    if (i == bean.content_work.size() - 1) {
                                        bean.content_work.get(i).last = true;
                                    }
                                    contentBeans.add(bean.content_work.get(i));
                                }
                            }

                            if(isNew){
                                // merge all works into the first entry
                                List<ArtCollectionResponse.ResultBean.DataBean> dataBeans = new ArrayList<>();
                                // Index 0 becomes the holder, and later uploads append their works
                                // to its content_work list, which changes the response's first
                                // entry in place. With uploads of 2 and 3 works it ends with 5
                                // works, and the view receives a one-element list.
                                for (int i = 0; i < response.result.data.size(); i++) {
                                    if (i == 0) {
                                        dataBean = response.result.data.get(0);
                                    } else {
                                        dataBean.content_work.addAll(response.result.data.get(i).content_work);
                                    }
                                }
                                dataBeans.add(dataBean);
                                getView().refreshArtList(dataBeans, contentBeans, isRefresh);
                            }else {
                                // Normal mode passes the uploads unchanged, alongside the flat
                                // list.
                                getView().refreshArtList(response.result.data, contentBeans, isRefresh);
                            }

                        }
                        // Counts uploads, not works, so paging compares the number of upload
                        // entries with the page size.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Runs for every response because there is no serial check; the page rule
                        // is in makePageIndex.
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        super.onBeKicked();
                        getView().refreshCompleted();
                    }

                }));
    }

    /**
     * Requests the count for the current student and parent; the callbacks close the dialog and
     * the refresh indicator.
     */
    public void loadCouponCount() {
        final AHandParams.Builder params = new AHandParams.Builder();
        String student_id = SpsActions.getStudent().student_id;
        String parent_id = RenteToParent.getParentId();
        params.studentId(student_id).parentId(parent_id);

        addSubscription(RequestClient.loadCouponCount(params.build())
                .subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(LeaveCountResponse response) {
                    }

                }));
    }

    private void makePageIndex(int currentSize) {
        // A non-empty page sets the next page to 2 after a refresh, or adds one otherwise;
        // isRefresh is cleared in every case.
        if (currentSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent event) {
                if (isViewAttaching()) {
                    String orderId = event.orderId;
                }
            }
        }));
    }
}
