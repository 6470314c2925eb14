package com.renteto.parents.x.ui;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Main screen callbacks: app update, start-up adverts, the advert dialog, a network switch and the
 * unread counts.
 */
public interface MainView extends BaseView {
    void apkUpdate(ApkReleaseResponse.Apk apk);

    void provideAdvertDetails(AdvertResponse request);

    void changeNetType();

    void displayAdDialog(List<AdInfo> adInfos);

    /**
     * coursenum: total unread messages; gouwunum: today's course value.
     */
    void messageNum(String coursenum, int gouwunum);
}
