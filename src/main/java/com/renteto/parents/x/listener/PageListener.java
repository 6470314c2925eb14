/*
 * Tracks the selected ViewPager page and recolours a set of tab TextViews to match. Views are
 * registered in order with addView, so the view added i-th stands for page i. On each selection
 * the matching view gets the crop__button_text colour and every other view gets crop__button_bar,
 * and the index is kept for getCurrentItem.
 */
package com.renteto.parents.x.listener;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class PageListener implements ViewPager.OnPageChangeListener {
    private SparseArray<TextView> textViews;
    private Context context;
    private int currentItem;

    public PageListener(Context context){
        this.context=context;
        textViews=new SparseArray<>();
    }

    public void addView(TextView textView){
        // The key is the current count, so views are keyed 0, 1, 2 in the order they are added.
        textViews.put(textViews.size(),textView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions up to and including the view count pass this check; when position equals the
        // count, no key matches it, so every view gets the unselected colour.
        if(position<=textViews.size()){
            for(int i=0;i<textViews.size();i++){
                TextView text=textViews.get(i);
                if(i==position){
                    text.setTextColor(ContextCompat.getColor(context,R.color.crop__button_text));
                }else{
                    text.setTextColor(ContextCompat.getColor(context,R.color.crop__button_bar));
                }
            }
            // Updated only when the check above passes; otherwise the previous page index is kept.
            currentItem=position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getCurrentItem(){
        return currentItem;
    }
}
