/*
 * Shows a single link that opens the package screen for one item, whose goods_id comes from the
 * GOODSID argument. Views are bound in onCreateView and unbound in onDestroyView, and the click
 * reaches viewsOnClick through the annotation binding.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity;

/**
 * 课程优惠套餐Fragment
 */
public class CourseBenefitPackageFragment extends Fragment {

    /**
     * Kept so that onDestroyView unbinds the same root that was bound.
     */
    private View view;
    @Bind(R.id.tv_query_benefit_package)
    TextView tv_query_benefit_package;
    private String goods_id;
    public static final String GOODSID = "GOODSID";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coursebenefit_package,container,false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Needs the fragment's arguments to be set, since getArguments() is used directly; a
        // missing key leaves goods_id null, which is passed on unchanged.
        goods_id = getArguments().getString(GOODSID);
    }

    @OnClick(R.id.tv_query_benefit_package)
    public void viewsOnClick(View view){
        // Only one id is bound to this handler, so the default branch is not reached through the
        // binding.
        switch (view.getId()){
            case R.id.tv_query_benefit_package:
                CoursePackageActivity.startFrom(this,goods_id);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(view);
    }
}
