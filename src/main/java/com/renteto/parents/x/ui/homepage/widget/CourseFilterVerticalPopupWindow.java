/*
 * Shows a side panel for filtering courses. Choices stay on the checkboxes and the coin-range grid
 * until the user confirms. On confirm, sureImpl copies the checkbox states, the chosen date and
 * the coin range into one reused CourseFilter, dismisses the window and passes the filter to the
 * Callback. Reset clears the views and the filter and tells the Callback. The date comes in
 * through setSelectData, and refreshSelectedStatus re-checks privilege boxes from an earlier
 * filter.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow.CourseFilter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.FixedGridView;

import java.util.ArrayList;
import java.util.List;

public class CourseFilterVerticalPopupWindow extends BasePopupWindow {
    @Bind(R.id.courseCoins)
    FixedGridView courseCoins;

    @Bind(R.id.courseCounter)
    TextView courseCounter;

    @Bind(R.id.tvTimeSelect)
    TextView tvTimeSelect;

    @Bind(R.id.classFull)
    CheckBox classFull;

    @Bind({R.id.freeTrail, R.id.joinAnyTime, R.id.exitAnyTime, R.id.preparing})
    List<CheckBox> attrs;

    @Bind({R.id.multiple, R.id.combo, R.id.panicBuy, R.id.reducePrice, R.id.discount})
    List<CheckBox> privileges;

    @Bind({R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday})
    List<CheckBox> days;

    @Bind({R.id.morning, R.id.afternoon, R.id.night})
    List<CheckBox> times;

    private Callback callback;

    /**
     * Holds the last date passed to setSelectData, where empty means no date; sureImpl copies it
     * into filter.start_data unchanged.
     */
    private String selectLessonData = "";

    /**
     * One CourseFilter instance is reused for every confirm, so the object given to
     * Callback.filter is the same one that later confirms overwrite and reset clears.
     */
    private CourseFilter filter = new CourseFilter();

    public CourseFilterVerticalPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * tvTimeSelect is assigned in onViewCreated, so this needs the view to exist already; an empty
     * or null value shows the placeholder text.
     */
    public void setSelectData(String selectLessonData) {
        this.selectLessonData = selectLessonData;
        if (TextUtils.isEmpty(selectLessonData)) {
            tvTimeSelect.setText("yyyy / mm / dd");
        } else {
            tvTimeSelect.setText(selectLessonData);
        }
    }

    @Override
    protected int getWindowWidth() {
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 4320 / 5 =
        // 864, whereas computing 4 / 5 first would give 0.
        return Utils.getWidth(baseActivity) * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_course_vertical_filter;
    }

    @Override
    protected void onViewCreated(View view) {
        // Binding has to run first because the next lines use courseCoins and courseCounter.
        ButterKnife.bind(this, view);
        courseCoins.setAdapter(new CourseCoinsAdapter());
        // A tap toggles both the grid highlight and filter.mCourseCoin: tapping position 1 stores
        // "1000~3000", and tapping it again clears the highlight and sets the value back to null.
        courseCoins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(position);
                String selected = ((CourseCoinsAdapter) courseCoins.getAdapter()).getItem(position);
                // an open-ended range like "9000以上" is sent as "9000~"
                if (selected.endsWith("以上")) {
                    selected = selected.replace("以上", "~");
                }
                // Comparing with the current value makes a second tap on the same range clear it;
                // the last range arrives here as "9000~" after the rewrite above.
                filter.mCourseCoin = selected.equals(filter.mCourseCoin) ? null : selected;
            }
        });
        // The course count starts hidden, and refreshCourseCounter also keeps it hidden while
        // updating its text.
        courseCounter.setVisibility(View.GONE);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.AnimationFade);

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    /**
     * One handler serves three views, dispatched by id: confirm applies the filter, reset clears
     * it, and the date text asks the Callback to select a time.
     */
    @OnClick({R.id.reset, R.id.sure, R.id.tvTimeSelect})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.sure:
                sureImpl();
                break;
            case R.id.reset:
                resetImpl();
                break;
            case R.id.tvTimeSelect:
                callback.selectTime();
                break;
        }
    }

    /**
     * Clears every checkbox group and the coin highlight, restores the date placeholder through
     * setSelectData(""), notifies the Callback, then empties the filter object.
     */
    private void resetImpl() {
        classFull.setChecked(false);

        for (CheckBox checkBox : attrs) {
            checkBox.setChecked(false);
        }
        for (CheckBox checkBox : privileges) {
            checkBox.setChecked(false);
        }
        for (CheckBox checkBox : days) {
            checkBox.setChecked(false);
        }
        for (CheckBox checkBox : times) {
            checkBox.setChecked(false);
        }
        // refreshSelected(-1) always leaves no range highlighted, because both of its branches
        // yield -1 when given -1.
        if (courseCoins.getAdapter() != null) {
            ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(-1);
        }

        setSelectData("");
        callback.resetImpl();
        filter.clear();

    }

    private void sureImpl() {
        // Unchecked attributes become null, not "0", so only checked ones carry the value "1".
        filter.mFreeTrail = attrs.get(0).isChecked() ? "1" : null;
        filter.mJoinAnyTime = attrs.get(1).isChecked() ? "1" : null;
        filter.mExitAnyTime = attrs.get(2).isChecked() ? "1" : null;
        filter.mPreparing = attrs.get(3).isChecked() ? "1" : null;

        // The class-full box sets is_show to "2" when checked and "1" otherwise, so this field is
        // always set.
        filter.is_show = classFull.isChecked() ? "2" : "1";

        filter.start_data = selectLessonData;

        // Checked day boxes are joined by their tags in list order: with only Monday and Wednesday
        // checked and tags a and c, the result is "a,c". With none checked the value stays "".
        filter.mDayOfWeek = "";
        for (CheckBox checkBox : days) {
            if (checkBox.isChecked()) {
                if (TextUtils.isEmpty(filter.mDayOfWeek)) {
                    filter.mDayOfWeek = checkBox.getTag().toString();
                } else {
                    filter.mDayOfWeek += ",";
                    filter.mDayOfWeek += checkBox.getTag().toString();
                }
            }
        }

        // These rely on the @Bind order of privileges, where index 0 is the multiple box and index
        // 1 the combo box. Both also appear in the joined privileges string below.
        filter.multiple = privileges.get(0).isChecked() ? "1" : null;
        filter.combo = privileges.get(1).isChecked() ? "1" : null;

        filter.privileges = "";
        for (CheckBox checkBox : privileges) {
            if (checkBox.isChecked()) {
                if (TextUtils.isEmpty(filter.privileges)) {
                    filter.privileges = checkBox.getTag().toString();
                } else {
                    filter.privileges += ",";
                    filter.privileges += checkBox.getTag().toString();
                }
            }
        }


        // The list is cleared first so times from a previous confirm do not pile up; each checked
        // time box then adds its tag.
        filter.mOpenTimes.clear();
        for (CheckBox checkBox : times) {
            if (checkBox.isChecked()) {
                filter.mOpenTimes.add(checkBox.getTag().toString());
            }
        }

        // The window is dismissed before the Callback receives the filter.
        dismiss();
        if (callback != null) {
            callback.filter(filter);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void refreshCourseCounter(int counter) {
        courseCounter.setVisibility(View.GONE);
        courseCounter.setText(counter + "门课程");
    }

    /**
     * This only checks boxes and never unchecks them. Each non-empty comma-separated value checks
     * the first unchecked box whose tag equals it, so "x,,y" checks the boxes tagged x and y and
     * skips the empty entry. A null filter or a null privileges string changes nothing.
     */
    public void refreshSelectedStatus(CourseFilter courseFilter) {
        if (courseFilter == null) return;

        if (courseFilter.privileges != null) {
            String[] matcher = courseFilter.privileges.split(",");
            for (String mPrivilege : matcher) {
                if (TextUtils.isEmpty(mPrivilege)) continue;
                for (CheckBox checkBox : privileges) {
                    if (mPrivilege.equals(checkBox.getTag()) && !checkBox.isChecked()) {
                        checkBox.setChecked(true);
                        break;
                    }
                }
            }
        }

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Grid adapter over six fixed coin ranges with at most one selected position, where -1 means
     * none is selected.
     */
    public static class CourseCoinsAdapter extends SimpleAdapter<String, VH> {
        /**
         * The list never stores elements. size and get are overridden so it reports six entries:
         * indexes 0 to 4 map to explicit ranges, and every other index, including 5, returns the
         * open-ended top range.
         */
        public static final List<String> COURSE_FILTER_COINS = new ArrayList<String>(6) {
            @Override
            public int size() {
                return 6;
            }

            @Override
            public String get(int index) {
                switch (index) {
                    default:
                        return "9000以上";
                    case 0:
                        return "0~1000";
                    case 1:
                        return "1000~3000";
                    case 2:
                        return "3000~5000";
                    case 3:
                        return "5000~7000";
                    case 4:
                        return "7000~9000";
                }
            }
        };

        private int selectedPosition = -1;

        public CourseCoinsAdapter() {
            super(COURSE_FILTER_COINS);
        }

        @Override
        protected VH createViewHolder(LayoutInflater inflater, int viewType) {
            return new VH(inflater.inflate(R.layout.widget_filter_course_vertical_coin, null));
        }

        @Override
        protected void onBindViewHolder(VH holder, int position) {
            holder.bind(getItem(position), position == selectedPosition);
        }

        /**
         * Passing the current position again deselects it by setting -1; any other value becomes
         * the selection, and the grid is redrawn either way.
         */
        public void refreshSelected(int selectedPosition) {
            if (this.selectedPosition == selectedPosition) {
                this.selectedPosition = -1;
            } else {
                this.selectedPosition = selectedPosition;
            }
            notifyDataSetChanged();
        }
    }

    public static class VH extends SimpleViewHolder<String> {
        private TextView coin;

        public VH(View itemView) {
            super(itemView);
            coin = (TextView) itemView.findViewById(R.id.coin);
        }

        /**
         * Selection is shown through the enabled state, so only the selected range's text is
         * enabled.
         */
        public void bind(String item, boolean isSelected) {
            coin.setText(item);
            coin.setEnabled(isSelected);
        }

        @Override
        public void bind(String item, int position) {

        }
    }

    /**
     * Host hooks. filter receives the confirmed CourseFilter, resetImpl runs after a reset, and
     * selectTime runs when the date text is tapped; the panel shows a date only once setSelectData
     * is called.
     */
    public interface Callback {
        void filter(CourseFilter filter);

        void resetImpl();

        void selectTime();
    }
}
