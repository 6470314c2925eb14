/*
 * Edits the signed-in parent's avatar, sex and birthday on the server. Each accepted change is
 * mirrored into the locally held parent and its database row, and avatar changes also go into the
 * instant-messaging user info. Each update method records the field it changes in modifyType,
 * along with newSex or newBirthday, and then calls request. The response handler reads those
 * fields back to choose what to store, so they must still describe the edit that was sent when its
 * response arrives.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.student.ui.SexSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.view.PersonInfoView;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PersonInfoPresenter extends BasePresenter<PersonInfoView> {


    /**
     * Values for modifyType; request switches on them to pick the local field to update.
     */
    public static final int AVATAR = 0;
    public static final int SEX = 1;
    public static final int BIRTHDAY = 3;
    private int modifyType;
    private String newSex;
    private String newBirthday;


    public PersonInfoPresenter() {
    }


    public void updateUserHead(final String photoPath) {
        modifyType = AVATAR;
        // Decoding the file and Base64 encoding run on a new thread; the upload starts back on the
        // main thread.
        addSubscription(Observable.just(photoPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String photo) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                        return PhotoFormatter.bitmapToBase64(bitmap);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String base64Photo) {
                        uploadUserHead(base64Photo);
                    }
                })
        );
    }


    private EditParentParams.Builder baseParams() {
        // Every edit carries the parent's phone and id alongside the one changed field.
        return new EditParentParams.Builder().phone(RenteToParent.phone()).parentId(RenteToParent.getParentId());
    }

    private void uploadUserHead(String avatar) {
        EditParentParams params = baseParams().avatar(avatar).build();
        request(params);
    }


    public void updateUserSex(SexSelectorPopupWindow.Sex sex) {
        // Skips the request when the choice matches the stored sex code, 1 for Male and 2 for
        // Female; Others never sends one. Example: a parent stored as 1 who picks Male gets no
        // request.
        switch (sex) {
            case Male:
                if (RenteToParent.sex() == 1) {
                    return;
                }
                break;
            case Female:
                if (RenteToParent.sex() == 2) {
                    return;
                }
                break;
            case Others:
                return;
        }
        modifyType = SEX;
        // The sex code is sent and stored as a string.
        newSex = "" + sex.getCode();
        EditParentParams params = baseParams().sex(newSex).build();
        request(params);

    }


    public void updateUserBirthday(Date birthday) {
        // The date is formatted first so it can be compared with the stored birthday string; an
        // unchanged date sends nothing.
        newBirthday = DateFormatter.format(birthday, DateFormatter.Formatter.yyyy_MM_dd);
        if (newBirthday.equals(RenteToParent.birthday())) {
            return;
        }
        modifyType = BIRTHDAY;
        EditParentParams params = baseParams().birthday(newBirthday).build();
        request(params);
    }

    private void request(EditParentParams params) {
        getView().processingDialog(R.string.toast_uploading);
        addSubscription(
                RequestClient.editParent(params)
                        .doOnNext(new Action1<EditParentResponse>() {
                            @Override
                            public void call(EditParentResponse response) {
                                if (response.status) {
                                    switch (modifyType) {
                                        case AVATAR:
                                            // The new avatar reference comes from the response
                                            // result. It is set before the messaging user info is
                                            // built from the parent's name, phone and avatar.
                                            RenteToParent.getParent().setAvatar(response.result);
                                            RongIM.getInstance().setCurrentUserInfo(
                                                    new UserInfo(RenteToParent.getParentId(),
                                                            RongUtils.getDefaultName(RenteToParent.userName(), RenteToParent.phone(), "1"),
                                                            Uri.parse(RongUtils.getDefaultAvatar(RenteToParent.avatar()))));
                                            break;
                                        case SEX:
                                            RenteToParent.getParent().setSex(newSex);
                                            break;
                                        case BIRTHDAY:
                                            RenteToParent.getParent().setBirthday(newBirthday);
                                            break;
                                    }
                                    // Persists whichever field was changed above.
                                    DbTools.getParentHelper().update(RenteToParent.getParent());
                                }
                            }
                        })
                        .compose(RxTransformer.<EditParentResponse>ioToUI())
                        .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                            @Override
                            public void onResponse(EditParentResponse response) {
                                getView().toastMsg(R.string.toast_modify_success);
                                getView().refreshPerson();
                            }
                        })
        );
    }
}
