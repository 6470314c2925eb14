/*
 * Bottom sheet that lists a product's discount activities, built on BottomBaseDialog with its own
 * window animations. onCreateView inflates the layout and caches its views in fields.
 * setUiBeforShow then walks the DiscountActive list, fills the row that matches each entry's type,
 * and wires the close and package clicks. The list comes from a constructor or setList and has to
 * be in place before setUiBeforShow runs. getWindowInAs and getWindowOutAs give the base class
 * lazily built animator sets that scale, tilt and shift the view they are given.
 */
package com.renteto.parents.x.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.dialog.flycodialog.BaseAnimatorSet;
import com.renteto.parents.x.widget.dialog.flycodialog.BottomBaseDialog;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class ActiveDialog extends BottomBaseDialog<ActiveDialog> {
    LinearLayout llReduce;
    LinearLayout llDisCount;
    LinearLayout llPackage;
    ImageView ivClose;
    TextView tvDiscountInfo;
    TextView tvDisCountIcon;
    TextView tvDiscountMsg;
    TextView tvReduceIcon;
    TextView tvReduceMsg;
    TextView tvPackageIcon;
    TextView tvPackageMsg;
    ImageView ivPackageLogo;
    /**
     * Replaced by reference in the constructors and setList; only setUiBeforShow reads it.
     */
    List<GoodsDetailResponse.Result.DiscountActive> list = new ArrayList<>();
    OnPackageListener listener;
    private BaseAnimatorSet windowInAs;
    private BaseAnimatorSet windowOutAs;

    public ActiveDialog(Context context, View animateView, List<GoodsDetailResponse.Result.DiscountActive> list) {
        super(context, animateView);
        this.list = list;
    }

    /**
     * Only changes what is shown if called before setUiBeforShow, because the rows are filled
     * there and nothing reads the list again.
     */
    public void setList(List<GoodsDetailResponse.Result.DiscountActive> list) {
        this.list = list;
    }

    public ActiveDialog(Context context, List<GoodsDetailResponse.Result.DiscountActive> list) {
        super(context);
        this.list = list;
    }

    @Override
    public View onCreateView() {
        // Inflated without a parent. Each id below must exist in dialog_activities, or the field
        // stays null and the setText calls in setUiBeforShow throw NullPointerException.
        View view = View.inflate(context, R.layout.dialog_activities, null);
        llReduce = view.findViewById(R.id.llReduce);
        llDisCount = view.findViewById(R.id.llDisCount);
        llPackage = view.findViewById(R.id.llPackage);
        ivClose = view.findViewById(R.id.ivClose);
        tvDiscountInfo = view.findViewById(R.id.tvDiscountInfo);
        tvDisCountIcon = view.findViewById(R.id.tvDisCountIcon);
        tvDiscountMsg = view.findViewById(R.id.tvDiscountMsg);
        tvReduceIcon = view.findViewById(R.id.tvReduceIcon);
        tvReduceMsg = view.findViewById(R.id.tvReduceMsg);
        tvPackageIcon = view.findViewById(R.id.tvPackageIcon);
        tvPackageMsg = view.findViewById(R.id.tvPackageMsg);
        ivPackageLogo = view.findViewById(R.id.ivPackageLogo);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Rows are only ever made visible here, never hidden. A later entry of the same type
        // overwrites an earlier one, so two type "4" entries leave only the second message in
        // tvReduceMsg.
        for (GoodsDetailResponse.Result.DiscountActive discountActive : list) {
            // An entry with no type is the free-text summary. The two-character sequence backslash
            // and n in the data becomes a real line break.
            if (TextUtils.isEmpty(discountActive.type)) {
                tvDiscountInfo.setText(discountActive.msg.replace("\\n", "\n"));
            } else if ("1".equals(discountActive.type)) {//优惠
            } else if ("2".equals(discountActive.type)) {
                llPackage.setVisibility(View.VISIBLE);
                tvPackageMsg.setText(discountActive.msg);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse. setCornerRadius takes pixels, so the tag badge gets a 4 px rounding on
                // any screen density.
                gradientDrawable.setColor(Color.parseColor(discountActive.colour));
                gradientDrawable.setCornerRadius(4);
                tvPackageIcon.setText(discountActive.tag);
                tvPackageIcon.setBackgroundDrawable(gradientDrawable);
            } else if ("3".equals(discountActive.type)) {//优惠
            } else if ("4".equals(discountActive.type)) {
                llReduce.setVisibility(View.VISIBLE);
                tvReduceMsg.setText(discountActive.msg);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(discountActive.colour));
                gradientDrawable.setCornerRadius(4);
                tvReduceIcon.setText(discountActive.tag);
                tvReduceIcon.setBackgroundDrawable(gradientDrawable);
            } else if ("5".equals(discountActive.type)) {
                llDisCount.setVisibility(View.VISIBLE);
                tvDiscountMsg.setText(discountActive.msg);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(discountActive.colour));
                gradientDrawable.setCornerRadius(4);
                tvDisCountIcon.setText(discountActive.tag);
                tvDisCountIcon.setBackgroundDrawable(gradientDrawable);
            }

        }

        // The listener is read at click time, so setListener may still be called after the sheet
        // is shown. The sheet dismisses whether or not a listener is set.
        llPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPackageClick();
                }
                dismiss();

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void setListener(OnPackageListener listener) {
        this.listener = listener;
    }

    public interface OnPackageListener {
        void onPackageClick();
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        // Built once and cached, so every show reuses the same animator set.
        if (windowInAs == null) {
            windowInAs =  new WindowsInAs();
        }
        return windowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (windowOutAs == null) {
            windowOutAs = new WindowsOutAs();
        }
        return windowOutAs;
    }

    class WindowsInAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // Second half of the tilt. It starts after the 200 ms forward tilt ends and brings
            // rotationX back from 10 to 0 in 150 ms, for a 350 ms total that matches the scale and
            // slide.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotationX", 10f, 0).setDuration(150);
            rotation.setStartDelay(200);
          // The view shrinks to 80 % and slides up by a tenth of dm.heightPixels, for example -192
          // px on a 1920 px tall display, while tilting forward and back.
          animatorSet.playTogether(
                  ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0, 10).setDuration(200),
                    rotation,
                    ObjectAnimator.ofFloat(view, "translationY", 0, -dm.heightPixels * 0.1f).setDuration(350)
            );
        }
    }

    class WindowsOutAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotationX", 10f, 0).setDuration(150);
            rotation.setStartDelay(200);
            // Mirror of WindowsInAs for scale and slide: the view grows from 0.8 back to 1 and
            // returns from the raised offset to 0. The forward-and-back tilt is the same as on the
            // way in.
            animatorSet.playTogether(
                  ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0, 10).setDuration(200),
                    rotation,
                    ObjectAnimator.ofFloat(view, "translationY", -dm.heightPixels * 0.1f, 0).setDuration(350)
            );

        }
    }
}
