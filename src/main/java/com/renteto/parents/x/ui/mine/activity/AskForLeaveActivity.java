/*
 * Lets a parent request leave from lessons of one course, identified by the goods id passed to
 * startFrom. onViewCreated asks the presenter for the course details, which come back through
 * refreshArtDetails. Tapping the selection row opens another screen with the current lesson list;
 * its result arrives in onActivityResult, which recounts the selected lessons and derives the
 * comma-joined lesson ids plus the first and last selected dates. Submit sends those values and
 * the trimmed note to the presenter once at least one lesson is selected. A successful reply in
 * providerAddLeaveStatus opens the leave record list and closes this screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.AskLeavePresenter;
import com.renteto.parents.x.ui.homepage.view.AskLeaveView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.utils.Constants;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AskForLeaveActivity extends BaseMvpActivity<AskLeaveView, AskLeavePresenter> implements AskLeaveView{
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.ivTeacherPhoto)
    CircleImageView ivTeacherPhoto;
    @Bind(R.id.tvLessonTeacher)
    TextView tvLessonTeacher;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.rlSelectCourse)
    RelativeLayout rlSelectCourse;

    @Bind(R.id.tvSelectCourse)
    TextView tvSelectCourse;
    @Bind(R.id.leavePerson)
    TextView leavePerson;
    /**
     * Number of selected lessons from the last selection result; zero blocks submission.
     */
    int leaveCount=0;
    /**
     * Last list returned by the selection screen, handed back to it on the next visit with each
     * item's isSelect flag; null until the first result arrives.
     */
    private List<LeaveClassResponse.ResultBean.LeaveClass> leaveClass;
    private String goodsId;
    private String openDate;
    private String endDate;
    private String ids;
    public static void startFrom(Activity activity, String goodsId){
        Intent intent=new Intent(activity,AskForLeaveActivity.class);
        intent.putExtra("GOODS_ID",goodsId);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Override
    protected AskLeavePresenter createPresenter() {
        return new AskLeavePresenter();
    }

    @Override
    protected void onViewCreated() {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        _presenter.loadCourseDetails(goodsId);
        // The toolbar's right text button opens the leave record list.
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AskForLeaveRecordActivity.startFrom(visitActivity());
            }
        });
    }

    @OnClick({R.id.rlSelectCourse, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit://提交
                    // leaveCount is only set in onActivityResult, so submitting before any lessons
                    // are chosen shows a toast and sends nothing.
                    if (leaveCount==0){
                        toastMsg("你还没有选择要请假的课次");
                    }else {
                        _presenter.addLeave(goodsId,
                                commentContentBox.getText().toString().trim(),
                                openDate,endDate,ids);
                    }

                break;
            case R.id.rlSelectCourse://选择课次
                SelectLeaveCourseActivity.startFrom(visitActivity(),leaveClass,goodsId);
                break;
        }
    }

    @Override
    public void refreshArtDetails(ArtDetailsResponse.ArtDetails details) {
        tvCourseName.setText(details.course_name);
        tvCourseDate.setText(details.date_time);
        tvCourseLocation.setText(details.address);
        tvLessonTeacher.setText(details.teacher_name);
        // The person on leave shown here is the student kept by SpsActions, not a field of the
        // course details.
        leavePerson.setText(SpsActions.getStudent().student_name);
        // Loads the teacher photo through GlideUtil, falling back to the default teacher image
        // when loading fails.
        GlideUtil.load(ParentApplication.getContext(),details.teacher_photo,ivTeacherPhoto,new RequestOptions().error(R.mipmap.ic_default_teacher));
    }

    @Override
    public void providerAddLeaveStatus(AddLeaveResponse response) {
        // A false result leaves the screen as it is and shows no message.
        if (response.result) {
            toastMsg("请假成功");
            AskForLeaveRecordActivity.startFrom(visitActivity());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 67/38: request and result codes of the lesson selection screen
        if(requestCode==Constants.REQUEST_CODE_SELECT_LEAVE)
        {
            if (resultCode==Constants.RESULT_CODE_SELECTED_LEAVE_SUCCESS){
                // Replaces the whole list with the returned one, then rebuilds the count and ids
                // from scratch so none of the earlier values are kept.
                leaveClass = (List<LeaveClassResponse.ResultBean.LeaveClass>) data.getSerializableExtra("SELECTED_LEAVE");
                leaveCount=0;
                ids="";
                for(int i=0;i<leaveClass.size();i++)
                {
                    if (leaveClass.get(i).isSelect)
                    {
                        leaveCount++;
                        // Joins ids with commas and no leading comma. For example, with lessons
                        // 11, 12 and 13 where 11 and 13 are selected, ids becomes "11,13" and
                        // leaveCount becomes 2.
                        if (!TextUtils.isEmpty(ids))
                           ids+=","+leaveClass.get(i).lesson_id;
                        else
                            ids =leaveClass.get(i).lesson_id;
                    }
                }
                // openDate comes from the first selected item in list order, and endDate (the next
                // loop scans backwards) from the last; in the example above these are the dates of
                // lessons 11 and 13. With nothing selected, both keep their earlier values, but
                // submit never sends them because leaveCount is zero.
                for ( LeaveClassResponse.ResultBean.LeaveClass lc:leaveClass) {
                    if (lc.isSelect){
                        openDate = lc.open_date;
                        break;
                    }
                }
                for (int i=leaveClass.size()-1;i>=0;i--){
                    LeaveClassResponse.ResultBean.LeaveClass lc = leaveClass.get(i);
                    if (lc.isSelect){
                        endDate = lc.open_date;
                        break;
                    }
                }
                // A count of zero falls back to the prompt text; otherwise the count is formatted
                // into the string resource, so 2 is passed as "2".
                String leaveText=leaveCount==0?"请选择":getString(R.string.text_select_leave_count,String.valueOf(leaveCount));
                tvSelectCourse.setText(leaveText);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_leave;
    }
}
