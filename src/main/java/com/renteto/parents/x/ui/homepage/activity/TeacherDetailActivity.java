/*
 * Shows a teacher's profile: a header with photo, name, teaching years, counters and a sex icon
 * above a tabbed pager. startFrom puts the teacher and campus ids into the intent, and
 * onViewCreated reads them back, builds the pager adapter and wires the click streams and the app
 * bar listener. The presenter made in createPresenter reports the loaded data through
 * onDetailLoaded, which fills the header. The @Bind fields are assigned by
 * TeacherDetailActivity$$ViewBinder.bind and cleared by its unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.ext.actions.ApplyIntroduceAction;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.adapter.TeacherDetailAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment;
import com.renteto.parents.x.ui.homepage.presenter.TeacherDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherDetailView;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.callback.AppBarStateChangedCallback;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

/**
 * << Summary >>
 * 名师详情
 *
 */
public class TeacherDetailActivity extends BaseMvpActivity<TeacherDetailView, TeacherDetailPresenter>
        implements TeacherDetailView, TeacherIntroduceFragment.TeacherDetailCallback {
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.kindEvaluationCounter)
    TextView kindEvaluationCounter;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.menuArea)
    View menuArea;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.teachYear)
    TextView teachYear;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;

    /**
     * Created on the first call to displayFastEntryWindow and reused on later calls.
     */
    private FastEntryPopupWindow fastEntryPopupWindow;
    private TeacherDetailAdapter detailAdapter;
    /**
     * Both ids come from intent extras in onViewCreated, and they are null if the caller did not
     * put them.
     */
    private String teacherId;
    private String campusId;



    /**
     * Both startFrom overloads write the keys "TEACHER_ID" and "CAMPUS_ID" that onViewCreated
     * reads, so a key must change in all three places at once.
     */
    public static void startFrom(Activity activity, String teacherId, String campusId) {
        Intent intent = new Intent(activity, TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        activity.startActivity(intent);
    }

    /**
     * Uses fragment.getActivity() as the intent's context, so the fragment has to be attached when
     * this is called.
     */
    public static void startFrom(Fragment fragment, String teacherId, String campusId) {
        Intent intent = new Intent(fragment.getActivity(), TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        fragment.startActivity(intent);
    }

    @Override
    protected TeacherDetailPresenter createPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void onViewCreated() {
        // The sex icon stays hidden until onDetailLoaded receives a sex value of "1" or "2".
        sex.setVisibility(View.GONE);
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // A limit of 3 keeps up to three pages on each side of the current one alive, so switching
        // tabs does not rebuild their fragments.
        contents.setOffscreenPageLimit(3);
        // The adapter gets the same teacher and campus ids so that its pages can work on this
        // teacher.
        detailAdapter = new TeacherDetailAdapter(getSupportFragmentManager(), getResources(), teacherId, campusId, true);
        contents.setAdapter(detailAdapter);
        // Links the tabs to the pager, so tab titles come from the adapter and a tab selection and
        // a swipe stay in step.
        tabs.setupWithViewPager(contents);

        // The back control is looked up by R.id.navigation rather than through a bound field. Its
        // clicks are throttled and then call onBack.
        addViewSubscription(RxView.clicks(findViewById(R.id.navigation))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBack();
                    }
                }));

        addViewSubscription(RxView.clicks(menuArea)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The number from AppInitialize.initContactPhone is appended to "tel:".
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+AppInitialize.initContactPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }));

        // Unlike the two streams above, this one is not passed through clickThrottle, so every
        // click reaches ApplyIntroduceAction.
        addViewSubscription(RxView.clicks(toApplyIntroduce).subscribe(new ApplyIntroduceAction(this)));

        // When the bar is collapsed, the title shows and the dark back and consult icons are used.
        // When it is expanded, the title hides and the light icons return.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangedCallback() {
            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
                title.setVisibility(View.VISIBLE);
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.consult_black);
            }

            @Override
            public void onExpanded(AppBarLayout appBarLayout, int verticalOffset) {
                title.setVisibility(View.GONE);
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.consult_white);
            }
        });
        reflectFieldToReLayout();
    }

    private void reflectFieldToReLayout() {
        // post queues the remeasure on the tab layout, so it runs after the tabs created by
        // setupWithViewPager have been laid out and have real widths.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabs);
            }
        });
    }

    @Override
    public void onDetailLoaded(TeacherDetailResponse.Result result) {
        // A null result leaves the header exactly as it was.
        if (result != null) {
            GlideUtil.load(ParentApplication.getContext(), result.photo, head, new RequestOptions().error(R.mipmap.ic_default_teacher));
            name.setText(result.realname);
            // Each counter is formatted through its string resource with the raw field value. For
            // example, seniority 5 goes into the teaching-years format string.
            teachYear.setText(getString(R.string.text_teacher_detail_teaching_years, result.seniority));
            courseCounter.setText(getString(R.string.text_teacher_detail_course_counter, result.goods_total));
            studentCounter.setText(getString(R.string.text_teacher_detail_teacher_counter, result.student_total));
            kindEvaluationCounter.setText(getString(R.string.text_teacher_detail_good_comment_rate_counter, result.good_comment_rate));
            title.setText(result.realname);

            // "1" shows the male icon and "2" the female icon, and any other value, including
            // null, hides the icon. Calling equals on the literal keeps a null sex from throwing.
            // The selected state is set along with the image.
            if ("1".equals(result.sex)) {
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(false);
                sex.setImageResource(R.mipmap.ic_sex_male);
            } else if ("2".equals(result.sex)) {
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(true);
                sex.setImageResource(R.mipmap.ic_sex_female);
            } else {
                sex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示分享窗
     */
    private void displayFastEntryWindow() {
        // A new ShareEntity is built on every call, but it is only used when the window is first
        // created; later calls reuse the window with its first entity. The window is shown at the
        // right, 16 across, and shifted up by the app bar's height.
        ShareEntity entity = new ShareEntity();
        if (fastEntryPopupWindow == null) {
            fastEntryPopupWindow = new FastEntryPopupWindow(this, menu, entity);
        }
        fastEntryPopupWindow.showAtLocation(menu, Gravity.RIGHT, 16, -appbarLayout.getHeight());
    }

}
