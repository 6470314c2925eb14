/*
 * Binds one page-function entry with an icon, a name and a second text line, and puts the same
 * name text into both text views. bind picks the icon source according to imgType and hands it to
 * GlideUtil. The same default category image is used while the icon loads and if loading fails.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class FunctionViewHolder extends SimpleViewHolder<FunctionSetResponse.ResultBean.PageFunction> {

    @Bind(R.id.iv_function)
    ImageView iv_function;
    @Bind(R.id.functionName)
    TextView functionName;
    @Bind(R.id.FunctionDescribe)
    TextView FunctionDescribe;

    public FunctionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
    /**
     * Puts the given drawable at the left of a TextView. setCompoundDrawables needs the bounds to
     * be set already, so they are set from the drawable's minimum width and height.
     */
    public void setIconView(TextView view, int icon) {
        Drawable drawable = ParentApplication.getContext().getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    public void bind(FunctionSetResponse.ResultBean.PageFunction bean, int position) {

        // When imgType is "1", img_path goes through ViewUtils.getResource first. For any other
        // value, including null or empty, it goes to Glide unchanged.
        if(!TextUtils.isEmpty(bean.imgType) && bean.imgType.equals("1")){
            GlideUtil.load(ParentApplication.getContext(), ViewUtils.getResource(ParentApplication.getContext(),bean.img_path), iv_function,
                    new RequestOptions().placeholder(R.mipmap.category_default).error(R.mipmap.category_default));
        }else{
            GlideUtil.load(ParentApplication.getContext(), bean.img_path, iv_function,
                    new RequestOptions().placeholder(R.mipmap.category_default).error(R.mipmap.category_default));
        }
        functionName.setText(bean.name);
        FunctionDescribe.setText(bean.name);

    }
}
