/*
 * Loads the details of a one-to-one course, keeps the price tiers for the chosen teaching mode,
 * and turns either a picked tier or a typed class-hour count into the unit price, count and tier
 * id shown by the view, then submits the order. showCalculate(int) reads the tiers stored by
 * loadKeShi and does nothing while none are stored.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OtoGoodsDetailsParams;
import com.renteto.parents.api.params.OtoSubmitListParams;
import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.x.ui.timetable.view.OneToOneDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

public class OneToOneDetailsPresenter extends BasePresenter<OneToOneDetailsView> {
    /**
     * Tiers last passed to loadKeShi, which stay null until then.
     */
    List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> priceSystemSubs;

    public void loadDetails(String id) {
        getView().processingDialog();
        addSubscription(RequestClient.otoGoodsDetails(new OtoGoodsDetailsParams.Builder()
                .otoId(id)
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<OtoGoodsDetailsResponse>() {
                    @Override
                    public void onResponse(OtoGoodsDetailsResponse response) {
                        // Shows the details, then passes the price system on separately for the
                        // teaching-mode choice.
                        getView().showDetails(response.result);
                        getView().showShouKeModel(response.result.price_system);
                    }

                    @Override
                    public void onResponseStatusFail(String code, OtoGoodsDetailsResponse response) {
                        super.onResponseStatusFail(code, response);
                        // Hands the status code to the view after the base handling.
                        getView().showCodeError(code);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String errorMsg) {
                    }
                }));

    }


    /**
     * Stores the tiers before showing them so a later typed class-hour count is priced against
     * this same list.
     */
    public void loadKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> sub){
        priceSystemSubs = sub;
        getView().showKeShi(sub);
    }

    /**
     * When a tier is picked directly, its end class hour is shown as the count.
     */
    public void showCalculate(OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub sub) {
        getView().showCalculate(sub.unit_price, sub.end_class_hour);
        getView().showFun(sub.student_num,sub.id);
    }

    // Picks the price tier whose class-hour range contains the value, or the nearest outer tier
    public void showCalculate(int students){
        // A non-numeric bound in any tier throws NumberFormatException, and the catch below leaves
        // the view unchanged.
        try {
            if (priceSystemSubs!=null){
                OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub targetSub = null;
                OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub maxSub = null;
                OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub minSub = null;
                for (OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub sub : priceSystemSubs) {
                    int max = Integer.parseInt(sub.end_class_hour);
                    int min = Integer.parseInt(sub.start_class_hour);
                    // If ranges overlap, the last tier in the list that contains the value wins.
                    if(students >= min && students <=max){
                        targetSub = sub;
                    }
                    // The first tier seeds both the highest and the lowest candidate.
                    if(maxSub==null){
                        maxSub = sub;
                    }
                    if(minSub==null){
                        minSub = sub;
                    }
                    // The highest tier is replaced only when a tier starts above its end. For
                    // example, with tiers 1–10 and 11–20 in either order, maxSub ends as 11–20 and
                    // minSub as 1–10.
                    if(Integer.parseInt(sub.start_class_hour)>Integer.parseInt(maxSub.end_class_hour)){
                        maxSub= sub;
                    }
                    if (Integer.parseInt(sub.end_class_hour)<Integer.parseInt(minSub.start_class_hour)){
                        minSub = sub;
                    }
                }
                // Falls back only when no range matched. With tiers 1–10 and 11–20, a count of 25
                // takes 11–20 and 0 takes 1–10. With tiers 1–10 and 15–20, a count of 12 falls in
                // the gap and nothing is shown.
                if(targetSub==null && maxSub!=null){
                    if(students > Integer.parseInt(maxSub.end_class_hour))
                        targetSub = maxSub;
                    else if(students <Integer.parseInt(minSub.start_class_hour))
                        targetSub = minSub;
                }
                if (targetSub!=null){
                    // The typed count, not the tier bound, is shown as the class hours.
                    getView().showCalculate(targetSub.unit_price, String.valueOf(students));
                    getView().showFun(targetSub.student_num, targetSub.id);
                }
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    public void clearDIY(){
        getView().clearDIY();
    }

    /**
     * activityPriceId is sent as the child course id and stuClassId as the teaching mode.
     */
    public void getSumitOrder(String otoId, String activityPriceId, String stuClassId, String classHour, String sumprice) {
        getView().processingDialog();
        addSubscription(RequestClient.getSubmitOtoGoodsList(new OtoSubmitListParams.Builder()
                .parentId(RenteToParent.getParentId())
                .otoId(otoId)
                .otoSonId(activityPriceId)
                .teachingMode(stuClassId)
                .classHour(classHour)
                .money(sumprice)
                .build())
                .subscribe(new SimpleResponseObserver<OtoSubmitResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(OtoSubmitResponse response) {
                        getView().showSubmitOrder(response.result);
                    }
                }));

    }
}
