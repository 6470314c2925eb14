/*
 * Supplies list rows for a set of page functions, each showing a remotely loaded icon and the
 * function's name. getView inflates item_discover_category the first time a row is needed and
 * builds a ViewHolder, which binds the icon and name views and stores itself in the row's tag. On
 * recycled rows getView just reads that tag back. ImageLoader then fills the icon, using the
 * default category image while loading and on error.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.image.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class IXiaoDiscoverActionAdapter extends BaseAdapter {

    private List<FunctionSetResponse.ResultBean.PageFunction> functions;

    public IXiaoDiscoverActionAdapter(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        this.functions = functions;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the list view asks for no positions at all.
        return (functions == null || functions.isEmpty()) ? 0 : functions.size();
    }

    @Override
    public Object getItem(int position) {
        return getFunction(position);
    }

    public FunctionSetResponse.ResultBean.PageFunction getFunction(int position) {
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; nothing ties an id to a particular function.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final FunctionSetResponse.ResultBean.PageFunction function = functions.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_category, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.load(ParentApplication.getAppContext(), function.img_path,
                holder.icon, new RequestOptions()
                        .error(R.mipmap.category_default)
                        .placeholder(R.mipmap.category_default));
        holder.name.setText(function.name);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

        /**
         * Binding and tagging both happen here, so getView can recover the holder from any
         * recycled row through getTag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
