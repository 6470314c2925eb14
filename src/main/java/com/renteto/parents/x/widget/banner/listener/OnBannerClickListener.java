/*
 * Banner tap callback that reports only the tapped page's position.
 */
package com.renteto.parents.x.widget.banner.listener;

@Deprecated
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
