/*
 * Plain data holder: a list of tag groups, each with a group name and its own list of named tags.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import java.util.ArrayList;

public class HotelEntity {
    public ArrayList<TagsEntity> allTagsList;

    public class TagsEntity {
        public String tagsName;
        public ArrayList<TagInfo> tagInfoList;

        public class TagInfo {
            public String tagName;
        }
    }
}
