/*
 * Feeds an indicator view pager one page and one dot for each image resource id in the array.
 * Pages reuse their inflated view through a tagged ButterKnife holder. Only the last page shows
 * the container whose text button calls the ExperienceDelegate.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorPageAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    private Integer[] indicatorImgs;
    ExperienceDelegate experienceDelegate;


    public IndicatorPageAdapter(Integer[] indicatorImgs, ExperienceDelegate experienceDelegate) {
        this.indicatorImgs = indicatorImgs;
        this.experienceDelegate = experienceDelegate;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages rather than failing.
        return indicatorImgs == null ? 0 : indicatorImgs.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Every dot uses the same layout regardless of position, so a recycled view is returned
        // unchanged.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_indicator_dot, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View view, ViewGroup container) {
        PageViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_indicator_page, container, false);
            holder = new PageViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PageViewHolder) view.getTag();
        }
        // Visibility is set on both branches because a recycled view may come from the last page.
        // With three images, only position 2 shows the container.
        if (getCount() - 1 != position) {
            holder.experienceContainer.setVisibility(View.GONE);
        } else {
            holder.experienceContainer.setVisibility(View.VISIBLE);
            holder.experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delegate may be null, in which case the tap does nothing.
                    if (null != experienceDelegate) {
                        experienceDelegate.experience();
                    }
                }
            });
        }
        holder.indicatorPageImage.setImageResource(indicatorImgs[position]);
        return view;
    }


    /**
     * Binds the three child views once per inflated page, so a reused page needs only a tag
     * lookup.
     */
    class PageViewHolder {
        @Bind(R.id.indicatorPageImage)
        ImageView indicatorPageImage;
        @Bind(R.id.experience)
        TextView experience;
        @Bind(R.id.experienceContainer)
        LinearLayout experienceContainer;

        public PageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called when the button on the final page is tapped.
     */
    public interface ExperienceDelegate {
        void experience();
    }


}
