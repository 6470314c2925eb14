/*
 * Response wrapper for home page images: a banner list with image height and width given as
 * strings, plus lists of middle and slogan strings.
 */
package com.renteto.parents.api.response;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class HomePageImgResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String img_height;
        public String img_width;

        public static class BannerBean extends SimpleBannerInfo {

            public String img;
            public String link;
            public String title;

            /**
             * The banner library reads this value as the slide's image source; here it is the img
             * string.
             */
            @Override
            public Object getXBannerUrl() {
                return img;
            }
        }

        public List<BannerBean> banner;
        public List<String> middle;
        public List<String> slogan;


    }
}
