package com.renteto.parents.x.widget.activedialog.bean;

/**
 * One advert of the advert dialog: its id, picture and the page a tap opens.
 */
public class AdInfo {
    private String adId;
    private String activityImg;
    private String url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
