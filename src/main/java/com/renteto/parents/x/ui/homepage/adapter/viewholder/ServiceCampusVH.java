/*
 * Fills one campus row with name, star score, address and distance, and forwards taps on the phone
 * icon and on the info area to the CampusServiceImpl given at construction. Both listeners are
 * replaced on every bind so they capture the campus the row currently shows.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class ServiceCampusVH extends SimpleViewHolder<SearchCampusResponse.Result.Campus> {

    @Bind(R.id.infoArea)
    LinearLayout infoArea;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.callPhone)
    ImageView callPhone;

    private CampusServiceImpl campusServiceImpl;

    public ServiceCampusVH(View itemView, CampusServiceImpl campusServiceImpl) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.campusServiceImpl = campusServiceImpl;
    }

    @Override public void bind(final SearchCampusResponse.Result.Campus campus, int position) {
        name.setText(campus.name);
        try {
            // A null or non-numeric comment_score makes valueOf throw; the catch covers both and
            // sets zero stars instead, e.g. "4.5" gives setScore(4.5) while an unparseable value
            // gives level 0.
            double score = Double.valueOf(campus.comment_score);
            starLevelBar.setScore(score);
        } catch (Exception e) {
            starLevelBar.setStarLevel(0);
        }
        address.setText(campus.address);
        // The distance is hidden when nearest is empty or null; its text is still formatted either
        // way through text_kilometer_ext with nearest as the argument.
        if (TextUtils.isEmpty(campus.nearest)) {
            distanceCounter.setVisibility(View.GONE);
        } else {
            distanceCounter.setVisibility(View.VISIBLE);
        }
        distanceCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_kilometer_ext, campus.nearest));
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                campusServiceImpl.onCallPhone(campus);
            }
        });

        infoArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                campusServiceImpl.onCampusAddress(campus);
            }
        });
    }

    /**
     * Callbacks for the two tappable parts of a row, each receiving the campus of that row.
     */
    public interface CampusServiceImpl {
        void onCallPhone(SearchCampusResponse.Result.Campus campus);

        void onCampusAddress(SearchCampusResponse.Result.Campus campus);
    }
}
