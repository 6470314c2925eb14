/*
 * Fills a campus template row from a Campus. The two-argument bind sets every view's content. The
 * four-argument form runs it and then decides whether the browse count shows.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

/**
 * Template row of a campus: name, address, distance, browse count and the recommended badge.
 */
public class SearchCampusTempleteVH extends SimpleRViewHolder<SearchCampusResponse.Result.Campus> {
    private ImageView logo;
    private TextView name;
    private TextView distanceCounter;
    private TextView address;
    private TextView browserCounter;
    private ImageView excellentCampus;

    public SearchCampusTempleteVH(View itemView) {
        super(itemView);
        logo = (ImageView) viewBy(R.id.logo);
        name = (TextView) viewBy(R.id.name);
        distanceCounter = (TextView) viewBy(R.id.distanceCounter);
        address = (TextView) viewBy(R.id.address);
        browserCounter = (TextView) viewBy(R.id.browserCounter);
        excellentCampus = (ImageView) viewBy(R.id.excellentCampus);
    }

    @Override
    public void bind(SearchCampusResponse.Result.Campus campus, int position) {
        // The logo is reset to the default image on every bind, so a recycled row never keeps an
        // earlier picture.
        logo.setImageResource(R.mipmap.ic_default_campus_logo);
        name.setText(campus.name);
        address.setText(campus.address);
        browserCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_browse_number, campus.browse_number));
        // The distance view hides when nearest is null or empty, but its text is still formatted
        // either way.
        distanceCounter.setVisibility(TextUtils.isEmpty(campus.nearest) ? View.GONE : View.VISIBLE);
        distanceCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_kilometer_ext, campus.nearest));
        // The badge shows only for the exact string "1"; null or any other value hides it.
        ViewUtils.setVisible(excellentCampus, "1".equals(campus.is_recommend));
    }

    /**
     * The flags are the adapter's mode: a teacher's campus list shows no browse count.
     */
    public void bind(SearchCampusResponse.Result.Campus campus, int position, boolean campusSearchResult, boolean teacherCoursesResult) {
        // The base bind never changes browserCounter's visibility, so the next line decides it
        // here. A holder reused through the two-argument form keeps whatever visibility it had
        // last.
        bind(campus, position);
        ViewUtils.setVisible(browserCounter, !teacherCoursesResult);
    }
}
