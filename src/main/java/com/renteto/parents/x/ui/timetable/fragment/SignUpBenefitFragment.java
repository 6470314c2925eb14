/*
 * Shows the title and sign-up date text of one discount plan and offers two actions: opening the
 * plan's rule page in a web screen, or listing the courses tied to the plan. The three values come
 * from the SIGNDATE, TITLE and DISCOUNTID arguments and are read in initView right after the views
 * are bound in onCreateView, so the text is set before the view is returned. The views are unbound
 * again in onDestroyView.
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
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.Constants;

/**
 * 报名优惠信息Fragment
 */
public class SignUpBenefitFragment extends Fragment{

    @Bind(R.id.cbtn_watch_rule)
    TextView cbtn_watch_rule;
    @Bind(R.id.tv_query_course_benefit)
    TextView tv_query_course_benefit;
    private View view;
    @Bind(R.id.tv_course_benefit_title)
    TextView tv_course_benefit_title;
    @Bind(R.id.tv_course_benefit_describe)
    TextView tv_course_benefit_describe;
    public static final String SIGNDATE = "SIGNDATE";
    public static final String TITLE = "TITLE";
    public static final String DISCOUNTID = "DISCOUNTID";
    public static final String DISPLANID = "DISPLANID";

    private String signDate;
    private String title;
    private String disCountID;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_signup_benefit,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    /**
     * Must run after ButterKnife.bind because it writes to the bound TextViews. The title and
     * signDate are substituted into their string resources exactly as read from the arguments.
     */
    public void initView() {
       signDate =  getArguments().getString(SIGNDATE);
       title = getArguments().getString(TITLE);
       disCountID = getArguments().getString(DISCOUNTID);
       tv_course_benefit_title.setText(getString(R.string.discount_title,title));
       tv_course_benefit_describe.setText(String.format(getString(R.string.discount_plan_details),signDate));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @OnClick({R.id.cbtn_watch_rule, R.id.tv_query_course_benefit})
    public void viewsOnClick(View view){
        switch (view.getId()){
            case R.id.cbtn_watch_rule:
                //查看优惠详情
                WebClientActivity.startFrom(this, "优惠规则", Constants.DISCOUNT_RULE_URL+disCountID, false);
                break;
            case R.id.tv_query_course_benefit:
                //查看享受此优惠的。
                SearchListActivity.startFrom(this,new SearchFilter.Builder().discountPlanId(disCountID).courseListOnly(true).buildToCourse());
                break;
             default:
                 break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the root saved in onCreateView, which nulls the four view fields.
        ButterKnife.unbind(view);
    }
}
