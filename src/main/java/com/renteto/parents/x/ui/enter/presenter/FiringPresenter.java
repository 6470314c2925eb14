/*
 * Restores a saved login from the local database at startup and then picks the next screen. Two
 * sources are concatenated, the parent table first and the token table second, and only the first
 * value emitted is used. Once a value or an error arrives, stepIntoMainPage either hands a stored
 * advert to the view or routes to the guide, login, add-child or main screen.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.util.Log;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.TokenHelper;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.ReLoginHandler;
import com.renteto.parents.x.ui.enter.activity.GuideActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.enter.view.FiringView;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class FiringPresenter extends BasePresenter<FiringView> {

    /**
     * 判断是否已自动登录
     */
    public void autoLogin() {
        // With exactly one stored parent, the first source sets it and completes without emitting,
        // so concat moves on to the tokens. Any other count clears the parent table and emits 0,
        // and the token table is never read.
        Observable.concat(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                List<Parent> parents = DbTools.getParentHelper().queryAll();
                Log.d("测试===========","FiringP parents.toString()==="+parents.toString());
                if (parents.size() != 1) {
                    DbTools.getParentHelper().deleteAll();
                    subscriber.onNext(0);
                } else {
                    RenteToParent.set(parents.get(0));
                    subscriber.onCompleted();
                }
            }
        }), Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                TokenHelper tokenHelper = DbTools.getTokenHelper();
                List<Token> tokens = tokenHelper.queryAll();
                // A single stored token is kept and emits 1; none or several are all deleted and
                // emit 0. Either value leads to the same routing, since onNext ignores it.
                if (tokens.size() != 1) {
                    tokenHelper.deleteAll();
                    subscriber.onNext(0);
                } else {
                    RenteToParent.setToken(tokens.get(0));
                    subscriber.onNext(1);
                }
            }
        })).first()
                .compose(RxTransformer.<Integer>ioToUI())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either source still routes onward.
                        stepIntoMainPage();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        stepIntoMainPage();
                    }
                });
    }

    private void stepIntoMainPage() {
        // The database read finishes asynchronously, so the view may already be detached, and then
        // nothing happens.
        if (isViewAttaching()) {
            final AdvPojo advinfo = getView().provideAdvinfo();
            //注册重新登录广播接收者
            ReLoginHandler.register();
            if (advinfo != null) {
                // With an advert, routing is left to the view; stepIntoMain runs only when there
                // is none.
                getView().stepToAdvert(advinfo);
            } else {
                stepIntoMain();
            }
        }
    }
    /**
     * Relies on its caller's attached-view check, because getView() is used here without a guard.
     * On first boot it goes to the guide and returns before any login check. Otherwise it follows
     * the same order as SplashAdvActivity.toNext: login, then stored student, then push setup and
     * the main screen.
     */
    private void stepIntoMain() {
        if (SpsActions.isFirstBoot()) {
            LauncherManager.launcher.launchThenExit(getView().visitActivity(), GuideActivity.class);
            return;
        }
        Log.d("测试===========","firingP (!RenteToParent.hasLogined())11==="+(!RenteToParent.hasLogined()));
        if (!RenteToParent.hasLogined()) {
            LauncherManager.launcher.launchThenExit(getView().visitActivity(), HopeArtPwdLoginActivity.class);
        } else {
            Log.d("测试===========","firingP null == SpsActions.getStudent()22==="+(SpsActions.getStudent()==null)+"=="+SpsActions.getStudent());
            if(SpsActions.getStudent()==null){
                AddChildActivity.startFrom(getView().visitActivity(), true);
                getView().visitActivity().finish();
            }else {
                Initialize.initPush(ParentApplication.getContext());
                LauncherManager.launcher.launchThenExit(getView().visitActivity(), MainActivity.class);
            }

        }
    }

}
