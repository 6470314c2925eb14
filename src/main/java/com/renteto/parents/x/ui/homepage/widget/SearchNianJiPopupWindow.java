/*
 * Two-column grade picker. The constructor prepends an "all" grade to the list and an "all" child
 * to every grade's sub list. showAsDropDown loads that list into the left column (Level0). Binding
 * the selected left row pushes its sub list and the row itself into the right column (Level1). A
 * right-column click dismisses the popup and reports a newly built Grade to OnLevelCallback, so
 * the right column always depends on the left one's selection.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GetOtoBaseDataResponse.Result.Grade;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class SearchNianJiPopupWindow extends BasePopupWindow {

    private static final String ALL = "全部";
    private RecyclerView level0;
    private RecyclerView level1;
    /**
     * Created in onViewCreated. Level0 calls level1Adapter directly, so both have to exist before
     * any row is bound.
     */
    Level0 level0Adapter;
    Level1 level1Adapter;

    private OnLevelCallback onLevelCallback;

    public void setOnLevelCallback(OnLevelCallback onLevelCallback) {
        this.onLevelCallback = onLevelCallback;
    }


    /**
     * The list returned by gradeToNewGrade, with "all" entries already inserted. This same object
     * is later handed to level0Adapter.
     */
    private List<Grade> grade;

    /**
     * The caller's list is modified in place, so building two popups from the same list inserts
     * the "all" entries twice. A null list throws.
     */
    public SearchNianJiPopupWindow(Activity activity,List<Grade> grades) {
        super(activity);
        this.grade = gradeToNewGrade(grades);
    }

    //在列表及每个子列表的最前面插入“全部”项
   private List<Grade> gradeToNewGrade(List<Grade> grades){
       // The top "all" entry has a null id and an empty sub list. The loop starts at index 0, so
       // it also gets an "all" child with null id and pid. Example: [A(id "3", sub [x])] becomes
       // [ALL(id null, sub [ALL(null, null)]), A(id "3", sub [ALL(id "3", pid "3"), x])].
       Grade gradeBig = new Grade();
       gradeBig.grade_name = ALL;
       gradeBig.id = null;
       gradeBig.sub = new ArrayList<>();
       grades.add(0,gradeBig);
       for (int i = 0; i < grades.size(); i++) {
           Grade grade = grades.get(i);
           if (grade != null) {
               List<Grade> sub = grade.sub;
               // A grade with no sub list gets an empty one here, so every non-null grade ends up
               // with at least its "all" child.
               if (sub==null){
                   sub = new ArrayList<>();
                   grade.sub = sub;
               }
               Grade gradeSmall = new Grade();
               gradeSmall.grade_name = ALL;
               gradeSmall.id =grade.id;
               gradeSmall.pid = grade.id;
               //向最前面添加一个全部
               sub.add(0,gradeSmall);
           }
       }
       return grades;
    }
    @Override
    protected int getWindowHeight() {
        // Multiplying before dividing keeps integer precision. For a height of 1920 this yields
        // 1280.
        return Utils.getHeight(baseActivity) * 2 / 3;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_search_nianji;
    }

    @Override
    protected void onViewCreated(View view) {
        level0 = (RecyclerView) view.findViewById(R.id.level0);
        level0.setLayoutManager(new LinearLayoutManager(baseActivity));
        level0.setHasFixedSize(true);
        level0Adapter = new Level0(baseActivity);
        level0.setAdapter(level0Adapter);

        level1 = (RecyclerView) view.findViewById(R.id.level1);
        level1.setLayoutManager(new LinearLayoutManager(baseActivity));
        level1.setHasFixedSize(true);
        level1Adapter = new Level1(baseActivity);
        level1.setAdapter(level1Adapter);

    }

    @Override
    public void showAsDropDown(View anchor) {
        // The left column is reloaded before every show. This relies on onViewCreated having
        // created level0Adapter.
        fillLevelList();
        super.showAsDropDown(anchor);
    }

    private void fillLevelList() {
        level0Adapter.refresh(grade);
    }

    /**
     * 目前只做两层选择
     */
   public interface OnLevelCallback{
       void levelGrade(Grade grade);
    }

    /**
     * tempPos starts at 0, so the first row (the top "all" entry) is selected when the popup first
     * opens.
     */
    class Level0 extends RecyclerView.Adapter<Level0VH> implements IAdapterData<Grade> {

        List<Grade> level = new ArrayList<>();
        private int tempPos = 0 ;
        Context mContext;
        public Level0(Context context) {
            mContext = context;
        }

        @Override
        public Level0VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_nianji_level0, parent, false);
            return new Level0VH(view);
        }

        @Override
        public void onBindViewHolder(final Level0VH holder, final int position) {
            holder.level = level.get(position);
            holder.load(mContext);
            // setSelect uses the context stored by load, so load has to run first.
            holder.setSelect(tempPos == position);
            if (tempPos == position){
                holder.levelText.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
            }else{
                holder.levelText.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_333333));
            }
            // Binding the selected row is what fills the right column. This is how it gets content
            // on the first show, without any click.
            if (tempPos==position) {
               level1Adapter.refresh(holder.level.sub,holder.level);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time stays correct because
                    // notifyDataSetChanged rebinds every row with fresh listeners.
                    tempPos = position;
                    notifyDataSetChanged();
                    if (holder.level.sub != null) {
                        level1Adapter.refresh(holder.level.sub,holder.level);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return level.size();
        }


        @Override
        public void addData(List<Grade> data) {
            level.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void addData(Grade data) {
            level.add(data);
            notifyDataSetChanged();
        }

        /**
         * The list reference is stored, not copied, so the adapter shares the popup's grade list.
         * Null keeps the current list but still notifies.
         */
        @Override
        public void refresh(List<Grade> data) {
            if (data != null) {
                level = data;
            }
            notifyDataSetChanged();
        }

        @Override
        public void clean() {
            level.clear();
        }

    }

    /**
     * Left-column row. Selection shows leftZ and gives a white background; unselected rows hide
     * leftZ and turn transparent.
     */
    class Level0VH extends MyViewHolder {

        @Bind(R.id.levelText)
        TextView levelText;
        Context mContext;
        Grade level;

        @Bind(R.id.leftZ)
        View leftZ;

        @Bind(R.id.levelLayout)
        View levelLayout;


        public Level0VH(View itemView) {
            super(itemView);
        }

        @Override
        public void load(Context context) {
            mContext = context;
            levelText.setText(level.grade_name);
        }


        public void setSelect(boolean select) {
            if (select) {
                levelLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                leftZ.setVisibility(View.VISIBLE);
            } else {
                levelLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
                leftZ.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Right-column adapter. parentGrade is the left-column grade whose sub list is shown and names
     * the result of an "all" click.
     */
    class Level1 extends RecyclerView.Adapter<Level1VH> implements IAdapterData<Grade> {

        List<Grade> level = new ArrayList<>();
        private int tempPos = 0 ;
        Grade parentGrade =null;
        Context mContext;
        public Level1(Context context) {
            mContext = context;
        }


        @Override
        public Level1VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_nianji_level1, parent, false);
            return new Level1VH(view);
        }

        @Override
        public void onBindViewHolder(final Level1VH holder, final int position) {
            holder.level = level.get(position);
            holder.load(mContext);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempPos = position;
                    //二级分类的点击事件
                    if (onLevelCallback != null){
                        dismiss();
                        // An "all" child reports the parent's name with the child's id and pid.
                        // For grade A with id "3" this gives name A, id "3", pid "3"; for the top
                        // entry both are null. A null grade_name would throw here.
                        if (holder.level.grade_name.equals(ALL)){
                            if (parentGrade != null) {
                                Grade grade = new Grade();
                                grade.grade_name = parentGrade.grade_name;
                                grade.id = holder.level.id;
                                grade.pid = holder.level.pid;
                                onLevelCallback.levelGrade(grade);
                            }
                        }else {
                            Grade gradeItem = new Grade();
                            // A concrete child reports a combined id: pid "3" and id "7" give
                            // "3-7".
                            gradeItem.id = holder.level.pid+"-"+holder.level.id;
                            gradeItem.pid = holder.level.pid;
                            gradeItem.grade_name = holder.level.grade_name;
                            onLevelCallback.levelGrade(gradeItem);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return level.size();
        }


        @Override
        public void addData(List<Grade> data) {
            level.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void addData(Grade data) {
            level.add(data);
            notifyDataSetChanged();
        }

        @Override
        public void refresh(List<Grade> data) {
            if (data != null) {
                level = data;
            }
            notifyDataSetChanged();
        }

        /**
         * parentGrade is assigned before the list is swapped and notified, so clicks after a
         * refresh see the new parent.
         */
        public void refresh(List<Grade> data, Grade parentGrade) {
            this.parentGrade = parentGrade;
            refresh(data);
        }

        @Override
        public void clean() {
            level.clear();
        }

    }

    class Level1VH extends MyViewHolder {

        @Bind(R.id.levelText)
        TextView levelText;

        @Bind(R.id.levelLayout)
        View levelLayout;

        Context mContext;

        Grade level;

        public Level1VH(View itemView) {
            super(itemView);
        }

        @Override
        public void load(Context context) {
            mContext = context;
            levelText.setText(level.grade_name);
        }

    }
}
