/*
 * Backs an auto-complete list of saved users, showing each phone number with every occurrence of
 * the typed text highlighted, plus a clear button per row. Filtering works on a snapshot of the
 * full list taken the first time a filter runs and keeps users whose phone contains the typed
 * text. The matches and the lowercased text go back through refresh so rows can highlight it. The
 * clear button carries its User as a tag and passes it to AutoFitUtils.deleteUsers, while delete
 * removes a user from both the shown list and the snapshot.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolder;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolderAdapter;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolderDecorator;
import com.renteto.parents.x.ui.callback.OnOnceClickListener;
import com.renteto.parents.x.utils.AutoFitUtils;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 自动补全适配器
 */
public class AutoCompleteTextAdapter extends BaseViewHolderAdapter<User> implements Filterable {

    /**
     * Set by refresh and read by getView for highlighting; an empty filter passes null, so rows
     * then show plain phone numbers.
     */
    private String prefix;
    /**
     * Full user list copied from getDatas on the first filter run; every later filter searches
     * this copy rather than the shown list, so narrowing and then widening the text brings users
     * back.
     */
    private ArrayList<User> mUnfilteredData;
    private Filter filter;

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_auto_fit_user;
    }

    public AutoCompleteTextAdapter(List<User> datas) {
        super(datas);
    }


    @Override
    public Filter getFilter() {
        // One ArrayFilter is created lazily and reused for every call.
        if (filter == null) {
            filter = new ArrayFilter();
        }
        return filter;
    }

    @Override
    protected BaseViewHolder<User> createViewHolder(int viewType) {
        return new VH(clickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Relies on the base getView leaving a VH in the view's tag; the three-argument bindData
        // is called here because the two-argument one does nothing.
        VH holder = (VH) view.getTag();
        holder.bindData(getItem(position), prefix, position);
        return view;
    }

    /**
     * Removing from both lists keeps a deleted user from reappearing when the next filter reads
     * mUnfilteredData; either list may still be null.
     */
    public void delete(User object) {
        if (this.getDatas() != null)
            this.getDatas().remove(object);
        if (this.mUnfilteredData != null)
            this.mUnfilteredData.remove(object);
        this.notifyDataSetChanged();
    }

    protected void refresh(List<User> datas, String prefix) {
        // The prefix is stored before refreshing so rows redrawn by the refresh already use it.
        this.prefix = prefix;
        super.refresh(datas);
    }

    public static class VH extends BaseViewHolderDecorator<User> {
        @Bind(R.id.phone)
        public TextView phone;

        @Bind(R.id.clearPhone)
        ImageView clearPhone;

        public View.OnClickListener clickListener;

        public VH(View.OnClickListener listener) {
            clickListener = listener;
        }

        public void bindData(User user, String prefix, int position) {
            if (!TextUtils.isEmpty(prefix)) {
                // 高亮手机号中所有匹配的部分
                String phoneStr = user.getPhone();
                SpannableStringBuilder builder = new SpannableStringBuilder(phoneStr);
                int nextIndex = 0;
                // Matches are found left to right without overlap: for prefix "13" and phone
                // "1391313", spans cover 0-2, 3-5 and 5-7, and the search then ends at index 7.
                while (true) {
                    int result = phoneStr.indexOf(prefix, nextIndex);
                    if (result == -1) {
                        break;
                    }
                    builder.setSpan(
                            new ForegroundColorSpan(
                                    ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor)),
                            result,
                            result + prefix.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    nextIndex = result + prefix.length();
                }
                phone.setText(builder);
            } else {
                phone.setText(user.getPhone());
            }

            // The row's User rides on the clear button's tag so the shared clickListener knows
            // which user to remove.
            clearPhone.setTag(user);
            clearPhone.setOnClickListener(clickListener);
        }

        @Override
        public void bindData(User bean, int position) {

        }


    }

    private View.OnClickListener clickListener = new OnOnceClickListener() {
        @Override
        public void onOnceClick(View v) {
            User user = (User) v.getTag();
            AutoFitUtils.deleteUsers(user);

        }
    };

    private static class FilterObject {
        public ArrayList<User> newValue;
        public String preFix;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            FilterResults results = new FilterResults();
            FilterObject values = new FilterObject();
            // The snapshot is taken only once here and not replaced later, so it reflects getDatas
            // at the first filter run.
            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<>(getDatas());
            }

            // A null or empty constraint returns the whole snapshot with preFix left null.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<User> list = mUnfilteredData;
                values.newValue = list;
                results.values = values;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<User> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();
                String newPrefix = prefixString;


                ArrayList<User> newValues = new ArrayList<User>(count);

                for (int i = 0; i < count; i++) {
                    User user = unfilteredValues.get(i);
                    if (user != null) {
                        // Null users and users without a phone are skipped.
                        if (user.getPhone() == null) continue;
                        // A plain substring test on the phone: "39" keeps "13912345678" but not
                        // "13012345678".
                        if (user.getPhone().contains(prefixString)) {
                            newValues.add(user);
                        }
                    }
                }

                values.newValue = newValues;
                values.preFix = newPrefix;
                results.values = values;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<User> newValue = ((FilterObject) results.values).newValue;

            // With no matches the list is not refreshed; notifyDataSetInvalidated is sent instead,
            // so the data and prefix from the previous results stay in the adapter.
            if (results.count > 0) {
                refresh(newValue, ((FilterObject) results.values).preFix);
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
