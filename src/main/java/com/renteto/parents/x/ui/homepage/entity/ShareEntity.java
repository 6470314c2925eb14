/*
 * Plain holder for what a share needs: a link, an image address, a title and a description, filled
 * through the constructor or the setters. DEFAULT is an anonymous subclass whose four getters
 * return fixed text instead of its fields, so calling setters on DEFAULT changes nothing its
 * getters report.
 */
package com.renteto.parents.x.ui.homepage.entity;

/**
 * 分享的实体类
 */
public class ShareEntity {
    /**
     * 默认分享数据
     */
    public static ShareEntity DEFAULT = new ShareEntity() {
        @Override
        public String getDescribe() {
            return "微信终端跨平台组件mars开源";
        }

        @Override
        public String getImageUrl() {
            return "https://imgsa.baidu.com/baike/c0%3Dbaike150%2C5%2C5%2C150%2C50/sign=80a1838ce6cd7b89fd6132d16e4d29c2/a8773912b31bb051acbf306e367adab44bede0d9.jpg";
        }

        @Override
        public String getShareUrl() {
            // Given as a bare host name, with no scheme.
            return "www.baidu.com";
        }

        @Override
        public String getTitle() {
            return "微信mars大驾";
        }
    };

    private String shareUrl;
    private String imageUrl;
    private String title;
    private String describe;

    public ShareEntity() {
    }

    /**
     * Arguments are stored as given, nulls included.
     */
    public ShareEntity(String shareUrl, String imageUrl, String title, String describe) {
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.describe = describe;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


}
