/*
 * Fills a search-result campus row: the constructor finds the four views once, and bind writes a
 * Campus into them each time the row is reused.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

/**
 * One campus of a search result: name, address and, when known, the distance. The campus carries
 * no logo, so the default one is shown.
 */
public class SearchCampusVH extends SimpleViewHolder<SearchCampusResponse.Result.Campus> {
    private ImageView logo;
    private TextView name;
    private TextView address;
    private TextView distanceCounter;

    public SearchCampusVH(View itemView) {
        super(itemView);
        logo = (ImageView) viewBy(R.id.logo);
        name = (TextView) viewBy(R.id.name);
        address = (TextView) viewBy(R.id.address);
        distanceCounter = (TextView) viewBy(R.id.distanceCounter);
    }

    @Override
    public void bind(SearchCampusResponse.Result.Campus campus, int position) {
        // Set on each bind, so a recycled row also shows the default logo.
        logo.setImageResource(R.mipmap.ic_default_campus_logo);
        // name and address are set as given; a null value leaves the view empty.
        name.setText(campus.name);
        address.setText(campus.address);
        // When nearest is null or empty the distance view is gone; otherwise it shows nearest
        // inside the text_kilometer_ext string resource.
        distanceCounter.setVisibility(TextUtils.isEmpty(campus.nearest) ? View.GONE : View.VISIBLE);
        distanceCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_kilometer_ext, campus.nearest));
    }
}
