/*
 * Declares the merchant selection screen's view, presenter and model; both model calls take
 * MerchantParams, one returning MerchantResponse and the other UpdateMerchantResponse.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.IBaseModel;
import com.renteto.parents.x.compat.base.IBaseView;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public interface MerchantSelectedContract {
    interface IMerchantSelectedView extends IBaseView {
        /**
         * The view takes LoginResponse.Result.Merchant items, so the response type from
         * loadParentMerchant differs from what the view shows.
         */
        void displayParentMerchant(List<LoginResponse.Result.Merchant> merchantList);
        void refreshCompleted();
        void updateMerchantSucess();
    }

    abstract class MerchantSelectedPresenter extends BaseCompatPresenter<IMerchantSelectedModel,IMerchantSelectedView>{
        public abstract void loadParentMerchant();
        /**
         * updateMerchant gets a Merchant while the model's updateMerchant needs MerchantParams.
         */
        public abstract void updateMerchant(LoginResponse.Result.Merchant merchant);
    }

    interface IMerchantSelectedModel extends IBaseModel {
        Observable<MerchantResponse> loadParentMerchant(MerchantParams params);
        Observable<UpdateMerchantResponse> updateMerchant(@Body MerchantParams params);
    }

}
