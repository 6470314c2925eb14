/*
 * Shows goods comments through the SimpleAdapter base class. It inflates widget_goods_comment for
 * each row holder and binds each comment together with its position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.GoodsCommentVH;

import java.util.List;

public class GoodsCommentsAdapter extends SimpleAdapter<GoodsCommentsResponse.Result.GoodsComment, GoodsCommentVH> {
    public GoodsCommentsAdapter(List<GoodsCommentsResponse.Result.GoodsComment> goodsComments) {
        super(goodsComments);
    }

    @Override
    protected GoodsCommentVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new GoodsCommentVH(inflater.inflate(R.layout.widget_goods_comment, null));
    }

    @Override
    protected void onBindViewHolder(GoodsCommentVH vh, int position) {
        // The comment comes from the base class's getItem, and the position goes along to the
        // holder.
        vh.bind(getItem(position), position);
    }


}
