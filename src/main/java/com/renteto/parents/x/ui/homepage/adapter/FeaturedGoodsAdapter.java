/*
 * A ListView adapter for featured goods. Each row shows a good's name, up to two featured courses
 * with placeholder logos, up to four hot categories and a "more" action. Every click goes out
 * through the Actions callback. Placeholder images are picked by row index modulo the table
 * length. Category click listeners are cached in a static map keyed by row and slot, which all
 * adapter instances share until clearBuffer empties it.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedGoodsAdapter extends BaseAdapter {

    /**
     * Receives every click made in the rows: category, course and "more".
     */
    private final Actions actions;

    public FeaturedGoodsAdapter(Actions actions) {
        this.actions = actions;
    }

    /**
     * Null until the first refresh. Until then, getCount and getItem produce four placeholder
     * rows.
     */
    private List<FeaturedGoodsResponse.Result.FeaturedGood> featuredGoods;

    @Override
    public int getCount() {
        // Before the first refresh, four rows are shown with null items. Both placeholder tables
        // have four rows, which later positions reuse in turn.
        return featuredGoods == null ? 4 : featuredGoods.size();
    }

    @Override
    public FeaturedGoodsResponse.Result.FeaturedGood getItem(int position) {
        // Placeholder rows bind a null item. ViewHolder.bind checks for null before reading the
        // item's fields.
        return featuredGoods == null ? null : featuredGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parentView) {
        ViewHolder holder;
        // The ViewHolder constructor stores itself as the view's tag. That is how a recycled view
        // gives back its holder here.
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.widget_featured_good, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(getItem(position), actions, position);
        return view;
    }

    /**
     * Replaces the list reference without copying it. Passing null goes back to the four
     * placeholder rows.
     */
    public void refresh(List<FeaturedGoodsResponse.Result.FeaturedGood> featuredGoods) {
        this.featuredGoods = featuredGoods;
        notifyDataSetChanged();
    }

    private static final String TAG = "FeaturedGoodsAdapter";
    /**
     * Rows are chosen by row index mod 4, and columns by category slot 0 to 3. Example: list row 5
     * uses table row 1. Each table row has four entries, one per category slot.
     */
    public static final int[][] FEATURED_CATEGORY_PLACE_HOLDER = {
            {
                    R.mipmap.math01,
                    R.mipmap.math01,
                    R.mipmap.math01,
                    R.mipmap.math01
            }, {
            R.mipmap.language01,
            R.mipmap.language01,
            R.mipmap.language01,
            R.mipmap.language01
    }, {
            R.mipmap.language01,
            R.mipmap.language01,
            R.mipmap.language01,
            R.mipmap.language01
    }, {
            R.mipmap.language01,
            R.mipmap.language01,
            R.mipmap.language01,
            R.mipmap.language01
    }
    };
    /**
     * Rows are chosen by row index mod 4. Column 0 holds the first course logo and column 1 the
     * second.
     */
    public static final int[][] FEATURED_COURSE_PLACE_HOLDER = {
            {
                    R.mipmap.language01,
                    R.mipmap.language01
            },
            {
                    R.mipmap.math01,
                    R.mipmap.math01
            },
            {
                    R.mipmap.language01,
                    R.mipmap.language01
            },
            {
                    R.mipmap.language01,
                    R.mipmap.language01
            }
    };

    /**
     * The bound lists follow the same id order 0 to 3. Index i therefore refers to the same slot
     * in featuredCategories, icons and featuredCategoryNames.
     */
    static class ViewHolder {
        @Bind({R.id.featuredCategory0, R.id.featuredCategory1, R.id.featuredCategory2, R.id.featuredCategory3})
        List<RelativeLayout> featuredCategories;
        @Bind({R.id.icon0, R.id.icon1, R.id.icon2, R.id.icon3})
        List<ImageView> icons;
        @Bind({R.id.featuredCategoryName0, R.id.featuredCategoryName1, R.id.featuredCategoryName2, R.id.featuredCategoryName3})
        List<TextView> featuredCategoryNames;
        @Bind(R.id.featuredCategories)
        LinearLayout featuredCategoriesContainer;
        @Bind(R.id.anchor)
        ImageView anchor;
        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.featuredClass0Name)
        TextView featuredClass0Name;
        @Bind(R.id.featuredClass1Name)
        TextView featuredClass1Name;
        @Bind(R.id.featuredClass0Logo)
        ImageView featuredClass0Logo;
        @Bind(R.id.featuredClass1Logo)
        ImageView featuredClass1Logo;
        @Bind(R.id.moreGoodsAction)
        TextView moreGoodsAction;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        void bind(final FeaturedGoodsResponse.Result.FeaturedGood featuredGood, final Actions actions, final int index) {
            if (featuredGood != null) {
                goodsName.setText(featuredGood.name);
                // If goods_otm is null, both course name texts are left as the reused view last
                // showed them.
                if (featuredGood.goods_otm != null)
                    switch (featuredGood.goods_otm.size()) {
                        // With more than two courses, only the first two names are shown.
                        case 0:
                            featuredClass0Name.setText(R.string.text_no_featured_course);
                            featuredClass1Name.setText(R.string.text_no_featured_course);
                            break;
                        case 1:/*there is only one course*/
                            featuredClass0Name.setText(featuredGood.goods_otm.get(0).name);
                            featuredClass1Name.setText(R.string.text_no_featured_course);
                            break;
                        default:/*there are two featured courses*/
                            featuredClass0Name.setText(featuredGood.goods_otm.get(0).name);
                            featuredClass1Name.setText(featuredGood.goods_otm.get(1).name);
                            break;
                    }
                // A missing or empty hot list hides the whole category strip.
                if (featuredGood.hot == null || featuredGood.hot.size() == 0) {
                    /*hot数据为空的时候*/
                    featuredCategoriesContainer.setVisibility(View.GONE);
                } else {
                    featuredCategoriesContainer.setVisibility(View.VISIBLE);
                    // All four slots are hidden first so that a reused view does not keep
                    // leftovers. Then a slot is shown for each of the first hot entries, at
                    // most four.
                    for (RelativeLayout featuredCategory : featuredCategories) {
                        featuredCategory.setVisibility(View.GONE);
                    }
                    // Example: six hot entries fill slots 0 to 3, and two entries show slots 0 and
                    // 1 while 2 and 3 stay hidden.
                    for (int i = 0; i < Math.min(featuredGood.hot.size(), featuredCategories.size()); i++) {
                        featuredCategories.get(i).setVisibility(View.VISIBLE);
                        featuredCategoryNames.get(i).setText(featuredGood.hot.get(i).getName());
                        icons.get(i).setImageResource(FEATURED_CATEGORY_PLACE_HOLDER[index % FEATURED_CATEGORY_PLACE_HOLDER.length][i]);

                        // The key joins row and slot, for example row 2, slot 3 gives "2-3". A
                        // cached listener is reused for its key even when the row is later bound
                        // to another good. A click then reports the category from the good and
                        // Actions captured when the listener was first made, until clearBuffer
                        // empties the map.
                        String key = String.format("%s-%s", index, i);
                        ClickImpl impl = get(key);
                        if (impl == null) {
                            impl = new ClickImpl(actions, i, featuredGood);
                            add(key, impl);
                        }
                        featuredCategories.get(i).setOnClickListener(impl);
                    }
                }

            } else {
                /*为null不显示*/
                featuredCategoriesContainer.setVisibility(View.GONE);
            }
            // The course logos are set from the placeholder table on every bind, including null
            // items.
            featuredClass0Logo.setImageResource(FEATURED_COURSE_PLACE_HOLDER[index % FEATURED_COURSE_PLACE_HOLDER.length][0]);
            featuredClass1Logo.setImageResource(FEATURED_COURSE_PLACE_HOLDER[index % FEATURED_COURSE_PLACE_HOLDER.length][1]);
            // For the first logo, a good with courses reports the first course's id and name. An
            // empty course list, or a null good, reports a null id with the "no featured course"
            // text. A null course list on a non-null good reports nothing.
            featuredClass0Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (featuredGood != null) {
                        if (featuredGood.goods_otm != null) {
                            if (featuredGood.goods_otm.size() != 0) {
                                actions.onFeaturedCourse(featuredGood.goods_otm.get(0).id, featuredGood.goods_otm.get(0).name);
                            } else {

                                actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                            }
                        }
                    } else {
                        actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                    }
                }
            });
            // A real course is reported only when the list holds exactly two entries. Any other
            // size, three included, reports a null id with the "no featured course" text.
            featuredClass1Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (featuredGood != null) {
                        if (featuredGood.goods_otm != null) {
                            if (featuredGood.goods_otm.size() != 2) {
                                actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                            } else {
                                actions.onFeaturedCourse(featuredGood.goods_otm.get(1).id, featuredGood.goods_otm.get(1).name);
                            }
                        }
                    } else {
                        actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                    }
                }
            });
            // Reports the list row index, not a good id.
            moreGoodsAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.onMoreCourses(index);
                }
            });
        }


    }


    /**
     * A static cache, so it is shared by every adapter instance and outlives them. Keys have the
     * form "row-slot".
     */
    private static Map<String, ClickImpl> buffer = new HashMap<>();

    /**
     * The first listener stored under a key stays. Later adds for that key are ignored.
     */
    private static void add(String key, ClickImpl click) {
        if (!buffer.containsKey(key)) {
            buffer.put(key, click);
        }
    }

    private static ClickImpl get(String key) {
        return buffer.get(key);
    }

    /**
     * Empties the shared cache and resets the instance counter, so the next binds build new
     * listeners from current data.
     */
    public static void clearBuffer() {
        buffer.clear();
        ClickImpl.counter = 0;
        Logger.BnhLogger.logger.i(TAG, "buffer cleared");
    }

    /**
     * A click listener for one category slot, built for a single good. The static counter only
     * numbers instances in the log.
     */
    private static class ClickImpl implements View.OnClickListener {
        private static final String TAG = "ClickImpl";
        private static int counter = 0;
        private final Actions actions;
        private final int index;
        final FeaturedGoodsResponse.Result.FeaturedGood featuredGood;

        public ClickImpl(Actions actions, int index, FeaturedGoodsResponse.Result.FeaturedGood featuredGood) {
            this.actions = actions;
            this.index = index;
            this.featuredGood = featuredGood;
            Logger.BnhLogger.logger.i(TAG, "%s generate instance. %s", TAG, counter++);
        }

        @Override
        public void onClick(View view) {
            // Reads the good's hot list when the click happens, so it needs that list to still
            // hold an entry at this slot.
            actions.onFeatureCategory(featuredGood.hot.get(index));
        }
    }


    /**
     * The click callbacks for a featured row. onFeaturedCourse gets a null id whenever no real
     * course exists at the clicked logo.
     */
    public interface Actions {
        void onFeatureCategory(Category category);

        void onFeaturedCourse(@Nullable String id, String name);

        void onMoreCourses(int index);
    }

}
