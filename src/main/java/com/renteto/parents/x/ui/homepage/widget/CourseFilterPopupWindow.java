/*
 * Shows a popup panel for filtering courses: checkboxes for attributes, privileges, week days and
 * times of day, plus a grid of coin ranges. A tap on the coin grid updates the shared filter at
 * once. The checkboxes are read into it only when sure is tapped; the popup then dismisses and
 * hands that same filter object to the callback. Reset unchecks everything and clears the filter
 * without notifying anyone. CourseFilter holds the chosen values, compares by its string form, and
 * can be cloned or parceled. onViewCreated must bind the views before any handler touches the
 * lists.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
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
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.FixedGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseFilterPopupWindow extends BasePopupWindow {
    @Bind(R.id.courseCoins)
    FixedGridView courseCoins;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind({R.id.freeTrail, R.id.joinAnyTime, R.id.exitAnyTime, R.id.preparing})
    List<CheckBox> attrs;
    @Bind({R.id.multiple, R.id.combo, R.id.panicBuy, R.id.reducePrice, R.id.discount})
    List<CheckBox> privileges;
    @Bind({R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday})
    List<CheckBox> days;
    @Bind({R.id.morning, R.id.afternoon, R.id.night})
    List<CheckBox> times;

    /**
     * One instance is kept for the popup's whole life, and the callback gets this same reference,
     * not a copy. Later coin taps or a reset therefore change the object the receiver already
     * holds.
     */
    private CourseFilter filter = new CourseFilter();
    private Callback callback;

    public CourseFilterPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // Multiplies before dividing, in integer math: a height of 1920 gives 1920*3 = 5760, then
        // 5760/5 = 1152.
        return Utils.getHeight(baseActivity)*3/5;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_course_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Must run first; every field used below is null until binding fills it.
        ButterKnife.bind(this, contentView);

        courseCoins.setAdapter(new CourseCoinsAdapter());
        courseCoins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(position);
                // refreshSelected has already toggled the highlight, so a second tap on the same
                // cell clears both the highlight and, through the comparison below, mCourseCoin.
                String selected = ((CourseCoinsAdapter) courseCoins.getAdapter()).getItem(position);
                // Turns the open-ended last entry into "9000~", matching the "low~high" form of
                // the other ranges.
                if (selected.endsWith("以上")) {
                    selected = selected.replace("以上", "~");
                }
                // Tapping index 1 stores "1000~3000"; tapping it again stores null. Tapping index
                // 2 in between replaces the value.
                filter.mCourseCoin = selected.equals(filter.mCourseCoin) ? null : selected;
            }
        });
        // The counter starts hidden, and refreshCourseCounter keeps it hidden.
        courseCounter.setVisibility(View.GONE);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Utils.becomeNormal runs on every dismiss, including the one that sureImpl triggers.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @OnClick({R.id.reset, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                resetImpl();
                break;
            case R.id.sure:
                sureImpl();
                break;
        }
    }

    /**
     * Unchecks all four checkbox groups and clears the grid highlight and the filter. The callback
     * is not called, so the receiver learns of the reset only after the next sure.
     */
    private void resetImpl() {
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
        // refreshSelected(-1) always leaves selectedPosition at -1: it resets a match to -1, and
        // otherwise assigns -1.
        if (courseCoins.getAdapter() != null) {
            ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(-1);
        }
        filter.clear();
    }

    private void sureImpl() {
        // Each attribute flag is "1" when its box is checked and null when it is not, taken by
        // list position.
        filter.mFreeTrail = attrs.get(0).isChecked() ? "1" : null;
        filter.mJoinAnyTime = attrs.get(1).isChecked() ? "1" : null;
        filter.mExitAnyTime = attrs.get(2).isChecked() ? "1" : null;
        filter.mPreparing = attrs.get(3).isChecked() ? "1" : null;

        // Starts from "" rather than null and appends the tag of each checked box in list order,
        // so boxes tagged "a" and "c" give "a,c". With none checked it stays "", which toString
        // and clone treat like null.
        filter.mDayOfWeek = "";
        for (CheckBox checkBox : days) {
            if (checkBox.isChecked()) {
                if (TextUtils.isEmpty(filter.mDayOfWeek))
                    filter.mDayOfWeek = checkBox.getTag().toString();
                else {
                    filter.mDayOfWeek += ",";
                    filter.mDayOfWeek += checkBox.getTag().toString();
                }
            }
        }

        // The first two privilege boxes feed both these flags and the comma-joined privileges
        // string below.
        filter.multiple = privileges.get(0).isChecked() ? "1" : null;
        filter.combo = privileges.get(1).isChecked() ? "1" : null;
        filter.privileges="";
        for (CheckBox checkBox : privileges) {
            if (checkBox.isChecked()) {
                if (TextUtils.isEmpty(filter.privileges))
                    filter.privileges = checkBox.getTag().toString();
                else {
                    filter.privileges += ",";
                    filter.privileges += checkBox.getTag().toString();
                }
            }
        }
        // Cleared first so that tags from an earlier sure do not pile up.
        filter.mOpenTimes.clear();
        for (CheckBox checkBox : times) {
            if (checkBox.isChecked()) {
                filter.mOpenTimes.add(checkBox.getTag().toString());
            }
        }

        // Dismissing first means the onDismiss listener runs before the callback sees the filter.
        dismiss();

        if (callback != null)
            callback.filter(filter);
    }



    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * The text is set to the count followed by "门课程", but the view stays GONE, so nothing is
     * shown.
     */
    public void refreshCourseCounter(int count) {
        courseCounter.setVisibility(View.GONE);
        courseCounter.setText("" + count + "门课程");
    }

    /**
     * Only the privilege boxes are restored from the filter; boxes whose tags are absent from the
     * string are not unchecked, and the other groups are left as they are. tag.equals(getTag())
     * matches only boxes whose tag is a String.
     */
    public void refreshSelectedStatus(CourseFilter filter) {
        if (filter == null) return;
        if (filter.privileges != null) {
            for (String tag : filter.privileges.split(",")) {
                if (TextUtils.isEmpty(tag)) continue;
                // only the first unchecked box carrying this tag gets checked
                for (CheckBox checkBox : privileges) {
                    if (tag.equals(checkBox.getTag())) {
                        if (!checkBox.isChecked()) {
                            checkBox.setChecked(true);
                            break;
                        }
                    }
                }
            }
        }

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class CourseFilter implements Cloneable, Parcelable {
        public String mFreeTrail = null;
        public String mJoinAnyTime = null;
        public String mExitAnyTime = null;
        public String mPreparing = null;
        public String is_show = null;
        public String start_data = null;
        public String multiple = null;
        public String combo = null;
        public String mDayOfWeek = null;
        public List<String> mOpenTimes = new ArrayList<>();
        public String mCourseCoin = null;
        public String privileges;


        public CourseFilter() {
        }

        /**
         * Sets every field back to null, unlike sureImpl, which stores "" in mDayOfWeek and
         * privileges when nothing is checked.
         */
        public void clear() {
            mFreeTrail = null;
            mJoinAnyTime = null;
            mExitAnyTime = null;
            mPreparing = null;
            mDayOfWeek = null;
            multiple = null;
            combo = null;
            mCourseCoin = null;
            privileges = null;
            start_data = null;
            is_show = null;
            mOpenTimes.clear();
        }

        /**
         * Equality goes by toString, where null and "" both drop out. A filter with mDayOfWeek ""
         * therefore equals one with mDayOfWeek null.
         */
        @Override
        public boolean equals(Object other) {
            if (other instanceof CourseFilter)
                return this.toString().equals(other.toString());
            return false;
        }

        @Override
        public String toString() {
            // Times are joined with no separator, so ["ab","c"] and ["a","bc"] give the same text
            // and count as equal filters.
            String times = "";
            for (String time : mOpenTimes) {
                times += time;
            }

            return (TextUtils.isEmpty(mFreeTrail) ? "" : "mFreeTrail" + mFreeTrail) +
                    (TextUtils.isEmpty(mJoinAnyTime) ? "" : "mJoinAnyTime" + mJoinAnyTime) +
                    (TextUtils.isEmpty(mExitAnyTime) ? "" : "mExitAnyTime" + mExitAnyTime) +
                    (TextUtils.isEmpty(mPreparing) ? "" : "mPreparing" + mPreparing) +
                    (TextUtils.isEmpty(multiple) ? "" : "multiple" + multiple) +
                    (TextUtils.isEmpty(combo) ? "" : "combo" + combo) +
                    (TextUtils.isEmpty(mDayOfWeek) ? "" : "mDayOfWeek" + mDayOfWeek) +
                    (TextUtils.isEmpty(mCourseCoin) ? "" : "mCourseCoin" + mCourseCoin) +
                    (TextUtils.isEmpty(privileges) ? "" : "panicBuy" + privileges) +
                    (TextUtils.isEmpty(times) ? "" : "ot" + times) +
                    (TextUtils.isEmpty(start_data) ? "" : "start_data" + start_data) +
                    (TextUtils.isEmpty(is_show) ? "" : "is_show" + is_show);
        }

        @Override
        public CourseFilter clone() throws CloneNotSupportedException {
            // super.clone copies every field shallowly, so multiple, combo and mCourseCoin come
            // across as they are. The lines below turn empty strings into null, and mOpenTimes
            // gets its own list so edits to the clone's list leave this one unchanged.
            CourseFilter clone = (CourseFilter ) super.clone();
            clone.mFreeTrail = TextUtils.isEmpty(mFreeTrail) ? null : mFreeTrail;
            clone.mJoinAnyTime = TextUtils.isEmpty(mJoinAnyTime) ? null : mJoinAnyTime;
            clone.mExitAnyTime = TextUtils.isEmpty(mExitAnyTime) ? null : mExitAnyTime;
            clone.mPreparing = TextUtils.isEmpty(mPreparing) ? null : mPreparing;
            clone.mDayOfWeek = TextUtils.isEmpty(mDayOfWeek) ? null : mDayOfWeek;
            clone.privileges = TextUtils.isEmpty(privileges) ? null : privileges;
            clone.start_data = TextUtils.isEmpty(start_data) ? null : start_data;
            clone.is_show = TextUtils.isEmpty(is_show) ? null : is_show;
            List<String> times = new ArrayList<>();
            for (String time : mOpenTimes) {
                times.add("" + time);
            }
            clone.mOpenTimes = times;
            return clone;
        }

        /**
         * The read order must match writeToParcel field for field. Swapping any two calls here or
         * there would put values into the wrong fields.
         */
        protected CourseFilter(Parcel in) {
            mFreeTrail = in.readString();
            mJoinAnyTime = in.readString();
            mExitAnyTime = in.readString();
            mPreparing = in.readString();
            multiple = in.readString();
            combo = in.readString();
            privileges = in.readString();
            mDayOfWeek = in.readString();
            mOpenTimes = in.createStringArrayList();
            mCourseCoin = in.readString();
            start_data = in.readString();
            is_show = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mFreeTrail);
            dest.writeString(mJoinAnyTime);
            dest.writeString(mExitAnyTime);
            dest.writeString(mPreparing);
            dest.writeString(multiple);
            dest.writeString(combo);
            dest.writeString(privileges);
            dest.writeString(mDayOfWeek);
            dest.writeStringList(mOpenTimes);
            dest.writeString(mCourseCoin);
            dest.writeString(start_data);
            dest.writeString(is_show);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CourseFilter> CREATOR = new Creator<CourseFilter>() {
            @Override
            public CourseFilter createFromParcel(Parcel in) {
                return new CourseFilter(in);
            }

            @Override
            public CourseFilter[] newArray(int size) {
                return new CourseFilter[size];
            }
        };
    }

    public static class CourseCoinsAdapter extends SimpleAdapter<String, CourseFilterPopupWindow.VH> {
        /**
         * Nothing is ever stored in the backing list: get and size are overridden to give six
         * fixed ranges. Any index other than 0 to 4, including a negative one, returns "9000以上".
         */
        public static final List<String> COURSE_FILTER_COINS = new ArrayList<String>(6) {
            @Override
            public String get(int location) {
                switch (location) {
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
                    default:
                        return "9000以上";
                }
            }

            @Override
            public int size() {
                return 6;
            }
        };

        /**
         * -1 means no cell is highlighted.
         */
        private int selectedPosition = -1;

        public CourseCoinsAdapter() {
            super(COURSE_FILTER_COINS);
        }

        @Override
        protected CourseFilterPopupWindow.VH createViewHolder(LayoutInflater inflater, int viewType) {
            return new CourseFilterPopupWindow.VH(inflater.inflate(R.layout.widget_filter_course_coin, null));
        }

        @Override
        protected void onBindViewHolder(VH holder, int position) {
            // Only the cell at selectedPosition is bound as checked.
            holder.bind(getItem(position), position == selectedPosition);
        }

        /**
         * Selecting the current position again clears the selection; any other position replaces
         * it. Either way the grid is redrawn.
         */
        public void refreshSelected(int position) {
            if (selectedPosition == position) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }
            notifyDataSetChanged();
        }


    }


    public static class VH extends SimpleViewHolder<String> {
        private TextView coin;

        public VH(View rootView) {
            super(rootView);
            coin = (TextView) rootView.findViewById(R.id.coin);
        }

        @Override
        public void bind(String bean, int position) {

        }

        /**
         * The checked flag drives setEnabled, so the selected cell is shown as enabled and all the
         * others as disabled.
         */
        public void bind(String bean, boolean checked) {
            coin.setText(bean);
            coin.setEnabled(checked);
        }
    }

    /**
     * Receives the popup's shared CourseFilter each time sure is tapped.
     */
    public interface Callback {
        void filter(CourseFilter course);
    }
}
