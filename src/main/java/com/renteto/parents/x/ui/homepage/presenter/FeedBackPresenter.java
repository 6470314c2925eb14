/*
 * Posts the parent's feedback in two chained requests. uploadFile builds an OSS object key and URL
 * for each picked image, uploads them all in one batch, and on success passes the URL list to
 * addFeedback. addFeedback then sends the text with those URLs and the parent and platform ids.
 * Both subscriptions are registered through addSubscription. An upload error dismisses the
 * processing dialog, shows its message and sends no feedback; otherwise the dialog stays up until
 * the feedback request answers.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddFeedbackParams;
import com.renteto.parents.api.response.AddFeedbackResponse;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.homepage.view.FeedBackView;
import com.renteto.parents.x.utils.oss.MyOSSException;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.utils.oss.UOSSFoldeType;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the parent's feedback: the picked images go up to OSS first (on an IO thread), then the
 * text goes to the server with the images' URLs. The caller opens the processing dialog.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    public void uploadFile(final String content, final List<LocalMedia> imgs) {
        addSubscription(Observable.create(new Observable.OnSubscribe<List<String>>() {
                    @Override
                    public void call(Subscriber<? super List<String>> subscriber) {
                        // imageUrls keeps the picker's order, while uploadMap pairs each object
                        // key with the local file to upload.
                        List<String> imageUrls = new ArrayList<>();
                        Map<String, String> uploadMap = new HashMap<>();
                        // A null list is treated like no images, and the feedback still goes out
                        // with an empty URL list.
                        if (imgs != null) {
                            for (LocalMedia media : imgs) {
                                // The compressed copy is sent when the picker made one.
                                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                                // The key begins with the current API environment's name, so
                                // uploads from different environments land in different folders.
                                // The same key appended to UOSS.ossUrl forms the URL sent to the
                                // server.
                                String objectKey = AppConfig.apiNetStatus.name() + "/" + UOSSFoldeType.IMAGES + "/feedback/"
                                        + UOSSFoldeType.getFileName(path);
                                uploadMap.put(objectKey, path);
                                imageUrls.add(UOSS.ossUrl + objectKey);
                            }
                        }
                        try {
                            // With no images, no upload is made and an empty list is emitted.
                            if (!uploadMap.isEmpty()) {
                                // The batch put runs inside the subscription, which subscribeOn
                                // moves to an IO thread. The URLs are emitted only after it
                                // returns.
                                UOSS.getInstance().putBatchObject(UOSS.BUCKER_XIAOHE_ONLINE, uploadMap);
                            }
                            subscriber.onNext(imageUrls);
                            subscriber.onCompleted();
                        } catch (MyOSSException e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    // Nothing to do here, because onNext has already started the feedback request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProcessingDialog();
                        getView().showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(List<String> imageUrls) {
                        // Runs on the main thread because of observeOn. The processing dialog
                        // stays open into this second request.
                        addFeedback(content, imageUrls);
                    }
                }));
    }

    private void addFeedback(String content, List<String> imageUrls) {
        addSubscription(RequestClient.addFeedback(new AddFeedbackParams.Builder()
                .parent_id(RenteToParent.getParentId())
                .platform_id(ApiConfig.getProjectId())
                .content(content)
                .image_urls(imageUrls)
                .build())
                .subscribe(new SimpleResponseObserver<AddFeedbackResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // The dialog is closed before the response is handled.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddFeedbackResponse response) {
                        // The view is told only on success, since no failure callback is
                        // overridden here.
                        getView().uploadSuccess();
                    }
                }));
    }
}
