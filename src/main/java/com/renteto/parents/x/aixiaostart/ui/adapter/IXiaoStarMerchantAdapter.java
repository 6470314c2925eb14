/*
 * Supplies list rows for the merchants from a login response, each showing the merchant logo and
 * name. setMerchants can swap the list later and refreshes the attached views. getView inflates
 * item_merchant for new rows and reuses the ViewHolder nested in IXiaoDiscoverActionAdapter. That
 * holder's constructor binds the icon and name views and stores itself as the row tag, so recycled
 * rows recover it through getTag.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.image.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class IXiaoStarMerchantAdapter extends BaseAdapter {

    private List<LoginResponse.Result.Merchant> merchants;

    public IXiaoStarMerchantAdapter(List<LoginResponse.Result.Merchant> merchants) {
        this.merchants = merchants;
    }

    public void setMerchants(List<LoginResponse.Result.Merchant> merchants) {
        this.merchants = merchants;
        // Notifying here makes the attached list re-query getCount and redraw its visible rows
        // from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (merchants == null || merchants.isEmpty()) ? 0 : merchants.size();
    }

    @Override
    public Object getItem(int position) {
        return getMerchant(position);
    }

    public LoginResponse.Result.Merchant getMerchant(int position) {
        return merchants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type comes from the other adapter, so item_merchant needs views with the same
        // icon and name ids for that binding to find.
        IXiaoDiscoverActionAdapter.ViewHolder holder;
        final LoginResponse.Result.Merchant merchant = merchants.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant, null);
            holder = new IXiaoDiscoverActionAdapter.ViewHolder(convertView);
        } else {
            holder = (IXiaoDiscoverActionAdapter.ViewHolder) convertView.getTag();
        }

        // Unlike the discover adapter, no error image is given here; the category default appears
        // only while the logo is loading.
        ImageLoader.load(ParentApplication.getAppContext(), merchant.logo,
                holder.icon, new RequestOptions()
                        .placeholder(R.mipmap.category_default));
        holder.name.setText(merchant.merchant_name);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

    }


}
