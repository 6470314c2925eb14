/*
 * Same shape as MineFunctionAdapter, but with mine_functionsfourth_item views and
 * FunctionFourthViewHolder. createViewHolder inflates the layout with no parent and wraps it, and
 * onBindViewHolder passes getItem(position) and the position to the holder's bind, leaving all
 * view updates to the holder.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.FunctionFourthViewHolder;

import java.util.List;

public class MineFunctionFourthAdapter extends SimpleAdapter<FunctionSetResponse.ResultBean.PageFunction,FunctionFourthViewHolder>{

    public MineFunctionFourthAdapter(List<FunctionSetResponse.ResultBean.PageFunction> dataList) {
        super(dataList);
    }

    @Override
    protected FunctionFourthViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return  new FunctionFourthViewHolder(inflater.inflate(R.layout.mine_functionsfourth_item,null));
    }

    @Override
    protected void onBindViewHolder(FunctionFourthViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }
}
