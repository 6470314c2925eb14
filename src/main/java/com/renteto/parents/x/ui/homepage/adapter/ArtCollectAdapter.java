/*
 * Shows groups of art works in a sectioned RecyclerView: each entry of allTagList becomes one
 * section whose header shows its upload_date, and whose items are the images in its content_work
 * list. setData replaces the list and refreshes the whole view. Section and item counts are read
 * from that list each time the view asks, so the list should not be changed in place without a
 * notify call. No section has a footer. Tapping an image hands the tapped entry, its section and
 * position, and the file paths of every image in that section to the registered listener.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.DescHolder;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.HeaderHolder;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.adapter.SectionedRecyclerViewAdapter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    public List<ArtCollectionResponse.ResultBean.DataBean> allTagList;
    private ArrayList<String> photos;
    /**
     * Per-section flag read when a header is bound; a section index never stored reads as false.
     */
    private SparseBooleanArray mBooleanMap;

    public ArtCollectAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * 传递数据源过来
     */
    public void setData(List<ArtCollectionResponse.ResultBean.DataBean> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A list that DataUtils.isEmpty judges empty gives zero sections; otherwise there is one
        // section per entry.
        return DataUtils.isEmpty(allTagList) ?
                0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {

        // A section has as many items as its content_work list; for example, an entry holding 3
        // works gives 3 item rows under its header.
        return allTagList.get(section).content_work.size();
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        holder.titleView.setText(allTagList.get(section).upload_date);
        // Chooses one of two labels from the section's flag, so sections with no stored flag get
        // the second label.
        holder.openView.setText(mBooleanMap.get(section) ? "关闭" : "展开");
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hotel_title_item, parent, false);
        HeaderHolder holder = new HeaderHolder(view);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is built; this pairs with hasFooterInSection, which returns false for
        // every section.
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hotel_desc_item, parent, false);
        DescHolder holder = new DescHolder(view);
        return holder;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, final int section, final int position) {
        final String file_path = allTagList.get(section).content_work.get(position).file_path;
        // The entry and the indices are final so that the click listener below can capture them.
        final ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean tagInfo = allTagList.get(section).content_work.get(position);

        // Loads the work's image from file_path and shows the default logo drawable if the load
        // fails.
        GlideUtil.load(mContext, file_path, holder.iv_art, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path list is rebuilt at click time from the section's current content_work,
                // in item order; for example, tapping the second of 3 images passes position 1
                // along with all 3 paths.
                photos = new ArrayList<>();
                for (ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean bean : allTagList.get(section).content_work) {
                    photos.add(bean.file_path);
                }
                onItemClickListener.onItemClick(tagInfo, section, position, photos);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 点击后事件
     */
    public interface OnItemClickListener {
        void onItemClick(ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean tagInfo, int section,  int position, ArrayList<String> photos);

    }
}
