// Stand-in for the maker's photo picker module (qzy.knowledge.com.photopicker): a full-screen
// pager over images (local files or web addresses), opened at a given one; a tap closes it.
// Must be declared in the app's manifest.
package qzy.knowledge.com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import qzy.knowledge.com.photopicker.entry.Image;

public class PreviewActivity extends Activity {

    private static final String EXTRA_IMAGES = "photopicker_images";
    private static final String EXTRA_POSITION = "photopicker_position";

    public static void openActivityShowImage(Activity activity, ArrayList<Image> images, int position) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Image> extra = (ArrayList<Image>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        final ArrayList<Image> images = extra == null ? new ArrayList<Image>() : extra;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Image image = images.get(position);
                Object source = image.isNet() ? image.getPath() : new File(image.getPath());
                Glide.with(PreviewActivity.this).load(source).into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }
}
