package com.renteto.parents.x.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.utils.download.UDownload;

import java.util.List;

/**
 * Downloads the images of the splash adverts and stores each advert with its local image path
 * (back1), so that the next launch can show one without the network.
 */
public class DownLoaderAsyncTask extends AsyncTask<List<AdvPojo>, Void, Void> {

    @Override
    protected Void doInBackground(List<AdvPojo>... params) {
        if (params == null || params.length == 0 || params[0] == null) {
            return null;
        }
        for (final AdvPojo adv : params[0]) {
            if (TextUtils.isEmpty(adv.getResource_path())) {
                continue;
            }
            UDownload.getInstance().downloadFile(adv.getResource_path(), StorageType.TYPE_IMAGE,
                    new UDownload.DownloadLinstener() {
                        @Override
                        public void onSuccess(String path) {
                            adv.setBack1(path);
                            DbTools.getAdvHelper().saveOrUpdate(adv);
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
        }
        return null;
    }
}
