// Stand-in for the XBanner library (com.stx.xhb.xbanner): base class of a banner item; the
// banner shows the image getXBannerUrl returns.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    /** The image to show: a URL string or a resource id. */
    public abstract Object getXBannerUrl();

    /** The caption under the image; none by default. */
    public String getXBannerTitle() {
        return null;
    }
}
