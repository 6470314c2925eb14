package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.TeacherIntroducePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherIntroduceView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;

/**
 * The teacher's introduction page: loads the teacher detail, which it hands to the hosting
 * activity (TeacherDetailCallback) for the header, and shows the introduction. The teacher id
 * comes from the "TEACHER_ID" argument.
 */
public class TeacherIntroduceFragment extends BaseMvpLazyFragment<TeacherIntroduceView, TeacherIntroducePresenter> implements TeacherIntroduceView {
    @Bind(R.id.introduce)
    TextView introduce;

    private String teacherId;
    private TeacherDetailCallback detailCallback;

    public TeacherIntroduceFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TeacherDetailCallback) {
            detailCallback = (TeacherDetailCallback) context;
        }
    }

    @Override
    protected TeacherIntroducePresenter createPresenter() {
        return new TeacherIntroducePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_introduce;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            teacherId = getArguments().getString("TEACHER_ID", null);
        }
        _presenter.loadTeacherDetail(teacherId);
    }

    @Override
    public void fillTeacherDetail(TeacherDetailResponse.Result result) {
        if (detailCallback != null) {
            detailCallback.onDetailLoaded(result);
        }
        if (result != null) {
            // The detail carries no free text, so the introduction is the teacher's name and
            // teaching years.
            introduce.setText(result.realname + "\n" + getString(R.string.text_teacher_detail_teaching_years, result.seniority));
        }
    }

    /**
     * Implemented by the activity hosting the teacher pages.
     */
    public interface TeacherDetailCallback {
        void onDetailLoaded(TeacherDetailResponse.Result result);
    }
}
