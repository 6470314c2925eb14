/*
 * Adapts a list of PageFunction items into mine_function_item views, each wrapped in
 * FunctionViewHolder. The layout is inflated with no parent, and binding passes the item from
 * getItem and its position to the holder's bind method; this adapter sets no views itself.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.FunctionViewHolder;

import java.util.List;

public class MineFunctionAdapter extends SimpleAdapter<FunctionSetResponse.ResultBean.PageFunction,FunctionViewHolder>{

    public MineFunctionAdapter(List<FunctionSetResponse.ResultBean.PageFunction> dataList) {
        super(dataList);
    }

    @Override
    protected FunctionViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return  new FunctionViewHolder(inflater.inflate(R.layout.mine_function_item,null));
    }

    @Override
    protected void onBindViewHolder(FunctionViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }
}
