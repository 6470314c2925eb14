/*
 * Submits a student's homework answer and loads the homework's details into the attached
 * HomeWorkEditView. Submission has two stages. uploadFile saves compressed images locally, uploads
 * images, videos and the recorded audio through UOSS on an IO thread, and then passes the folder
 * paths it used to commitHomeWork. commitHomeWork sends those paths and the text in one request.
 * sendHomeWork instead posts files and fields as a single multipart request. The processing dialog
 * is opened before the detail, upload and commit steps and dismissed in their callbacks.
 */
package com.renteto.parents.x.homework.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ParamsFactory;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CommitWorkParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UBitmap;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.homework.util.UUnicode;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.UploadEntity;
import com.renteto.parents.x.utils.oss.MyOSSException;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.utils.oss.UOSSFoldeType;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeWorkEditPresenter extends BasePresenter<HomeWorkEditView> {


    /**
     * Requests the details without a status parameter. The dialog closes in
     * onBeforeResponseOperation or on a status failure, and onResponseFail also shows the error
     * page.
     */
    public void getHomeWorkDetail(String homework_id, String student_id) {
        getView().processingDialog();
        addSubscription(RequestClient.getHomeworkDetail(new HomeWorkDetailsParams.Builder().homework_id(homework_id).student_id(student_id).build())
                .subscribe(new SimpleResponseObserver<ChildWorkDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ChildWorkDetailsResponse response) {
                        getView().refreshWorkDetails(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().dismissProcessingDialog();
                    }
                }));
    }


    /**
     * imgs is iterated directly, so it must be non-null, while audio_path may be null. On success
     * the same text and ids carry on into commitHomeWork.
     */
    public void uploadFile(final String editText, String student_id, String homework_id, final List<LocalMedia> imgs, final String audio_path, final long audio_duration) {
        getView().processingDialog();
        // The block emits at most one UploadEntity. subscribeOn runs it on Schedulers.io(), and
        // observeOn moves the callbacks that touch the view onto the Android main thread.
        Observable.create(new Observable.OnSubscribe<UploadEntity>() {
                    @Override
                    public void call(Subscriber<? super UploadEntity> subscriber) {
                        UploadEntity uploadEntity = new UploadEntity();
                        List<String> imgUploadList = new ArrayList<>();
                        List<String> videoUploadList = new ArrayList<>();
                        List<String> audioUploadList = new ArrayList<>();
                        Map<String, String> uploadMap = new HashMap<String, String>();
                        //遍历压缩好的bitmap
                        int count = 0;
                        // count advances for every item, including skipped types, and is appended
                        // to the current time in milliseconds to name each image copy; time 1000
                        // and the second item give 10002.
                        for (LocalMedia media : imgs) {
                            count++;
                            // Type 1 media are decoded from their compressed path, saved again
                            // under the image storage path, and queued for upload in the images
                            // folder, named after the original path.
                            if (1 == media.getMediaType()) {
                                Log.d("getCompressPath-->", media.getCompressPath());
                                Bitmap bitmap = UBitmap.decodeBound(media.getCompressPath());
                                String path = UStorage.getWritePath(System.currentTimeMillis() + String.valueOf(count), StorageType.TYPE_IMAGE);
                                AttachmentStore.saveBitmap(bitmap, path, true);
                                // Recycled only after saveBitmap has used it, because a recycled
                                // bitmap can no longer be drawn or compressed.
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                                String folderPath = UOSSFoldeType.getHomeWorkFolde("images") + UOSSFoldeType.getFileName(media.getPath());
                                // uploadMap pairs each folder path with the local file to send; a
                                // later item with the same folder path replaces the earlier one.
                                uploadMap.put(folderPath, path);
                                imgUploadList.add(folderPath);
                            }
                            //本地视频
                            else if (2 == media.getMediaType()) {
                                String folderPath = UOSSFoldeType.getHomeWorkFolde("videos") + UOSSFoldeType.getFileName(media.getPath());
                                // The cast applies before the division, and integer division
                                // truncates, so a duration of 12500 gives 12.
                                int duration = (int) media.getDuration()/1000;
                                uploadMap.put(folderPath, media.getPath());
                                // Each video overwrites the stored duration, so with several
                                // videos the last one's value is kept.
                                uploadEntity.setDuration(duration);
                                videoUploadList.add(folderPath);
                            }
                        }
                        //本地录音文件
                        if (audio_path!=null) {
                            // The recording is added only when its path points to an existing
                            // file; its length comes from audio_duration, not from the file.
                            if (new File(audio_path).exists()) {
                                String folderPath = UOSSFoldeType.getHomeWorkFolde("audios")+UOSSFoldeType.getFileName(audio_path);
                                audioUploadList.add(folderPath);
                                uploadEntity.setAudioLength(audio_duration);
                                uploadMap.put(folderPath, audio_path);
                            }
                        }
                        // With nothing to upload, the block returns without onNext, onCompleted or
                        // onError, so commitHomeWork is not called.
                        if (uploadMap.isEmpty()) {
                            return;
                        }
                        try {
                            uploadEntity.setImgs(imgUploadList);
                            uploadEntity.setVideos(videoUploadList);
                            uploadEntity.setAudios(audioUploadList);
                            // The batch upload must return before the entity is emitted; a
                            // MyOSSException from it goes to onError instead, and the commit is
                            // skipped.
                            UOSS.getInstance().putBatchObject("xiwangchina", uploadMap);
                            subscriber.onNext(uploadEntity);
                            subscriber.onCompleted();
                        } catch (MyOSSException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's message as a toast and closes the dialog opened at
                        // the start of uploadFile.
                        getView().showToastMsg(e.getMessage());
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UploadEntity uploadEntity) {
                        commitHomeWork(editText, student_id, homework_id, uploadEntity);
                    }
                });

    }

    /**
     * Sends the text, the image paths and at most one video and one audio entry as
     * CommitWorkParams. The view gets uploadSuccess only when the response status flag is true;
     * otherwise code_msg is shown as a toast.
     */
    public void commitHomeWork(String editText, String student_id, String homework_id, UploadEntity uploadEntity) {
        getView().processingDialog();
        String audio_path = null;
        String audio_duration = null;
        //只上传一个录音
        if (DataUtils.getSize(uploadEntity.getAudios())>0 ) {
            // Only the first audio entry is sent, with its length turned into a string, for
            // example 42 becomes "42"; with no audio, both values stay null.
            audio_path = uploadEntity.getAudios().get(0);
            audio_duration = uploadEntity.getAudioLength() + "";
        }
        String video_path = null;
        String video_duration = null;
        //只上传一个视频
        if (DataUtils.getSize(uploadEntity.getVideos())>0) {
            // Only the first video is sent, paired with the duration stored by uploadFile, which
            // comes from the last video processed.
            video_path = uploadEntity.getVideos().get(0);
            video_duration = uploadEntity.getDuration() + "";
        }
        addSubscription(RequestClient.commitWorkAnswer(new CommitWorkParams.Builder().homework_id(homework_id).student_id(student_id)
                .content(editText)
                .img(uploadEntity.getImgs())
                .video_url(video_path).video_duration(video_duration).audio_url(audio_path).audio_duration(audio_duration).build())
                .subscribe(new SimpleResponseObserver<HomeWorkUploadResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // Dismisses the dialog without calling the superclass method, unlike the
                        // detail request.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().showToastMsg("由于网络原因，提交作业失败！");
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HomeWorkUploadResponse homeWorkUploadResponse) {
                        if (homeWorkUploadResponse.status) {
                            getView().uploadSuccess();
                        } else {
                            getView().showToastMsg(homeWorkUploadResponse.code_msg);
                        }
                    }
                }));
    }

    /**
     * Does not open the dialog itself. Starting from the version entry, it adds the imgs entries
     * and the file array when each is non-null. It then adds the merchant and project ids from
     * ApiConfig, both ids, the content passed through UUnicode.gbEncoding, and the video and audio
     * maps.
     */
    public void sendHomeWork(String editText, String student_id, String homework_id, Map<String, File> imgs, String[] file,Map<String,String> video,Map<String,String> audio) {
        ParamsMapBuilder builder = BaseParamsMapBuilder.getBaseParams();
        if (imgs != null)
            builder.mapAll(imgs);
        if(file!=null)
        builder.map("file", file);
        // The built map goes through ParamsFactory.getMultipartParamsMap before
        // RequestClient.updateHomeworkAnswer, and the callbacks handle results the same way as in
        // commitHomeWork.
        addSubscription(RequestClient.updateHomeworkAnswer(ParamsFactory.getMultipartParamsMap(builder.map("merchant_id", ApiConfig.getMerchantId())
                .map("project_id", ApiConfig.getProjectId()).map("student_id", student_id)
                .map("homework_id", homework_id).map("content", UUnicode.gbEncoding(editText)).map("video",video).map("audio",audio).build(),"PARAMS_SIGN_KEY_PLACEHOLDER")
                )
        .subscribe(new SimpleResponseObserver<HomeWorkUploadResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseFail(String msg) {
                getView().dismissProcessingDialog();
                getView().showToastMsg("由于网络原因，提交作业失败！");
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(HomeWorkUploadResponse homeWorkUploadResponse) {
                if (homeWorkUploadResponse.status) {
                    getView().uploadSuccess();
                } else {
                    getView().showToastMsg(homeWorkUploadResponse.code_msg);
                }
            }
        }));
    }

}
