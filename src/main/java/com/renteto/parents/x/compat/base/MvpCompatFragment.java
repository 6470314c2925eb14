/*
 * Fragment base that finds its Activity and child views: onAttach keeps the context in a soft
 * reference, visitActivity prefers getActivity() and falls back to that reference, and onDetach
 * clears it.
 */
package com.renteto.parents.x.compat.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

import com.renteto.parents.common.framework.View;
import com.renteto.parents.common.framework.ViewFinder;

import java.lang.ref.SoftReference;

//desc:
 //   MvpFragment的基类
public abstract class MvpCompatFragment extends Fragment implements View, ViewFinder{

    private SoftReference<Activity> actHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attaching context is not an Activity.
        actHolder=new SoftReference<Activity>((Activity) context);
    }

    @Override
    public Activity visitActivity() {
        // Returns null when getActivity() is null and either no reference exists or the garbage
        // collector has cleared it.
        return getActivity()==null?(actHolder==null?null:actHolder.get()):getActivity();
    }

    @Override
    public final android.view.View viewBy(@IdRes int id) {
        // Before the view is created or after it is destroyed getView() is null, so the lookup
        // returns null instead of throwing.
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    @Override
    public final android.view.View viewWith(Object tag) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewWithTag(tag);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (actHolder!=null){
            actHolder.clear();
            actHolder=null;
        }
    }
}
