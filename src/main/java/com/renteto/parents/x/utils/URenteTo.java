/*
 * Returns the string resource id for the home-page search hint.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.x.R;

public class URenteTo {
    //首页搜索文案
    public static int getSearchString(){
        int hint = R.string.hint_home_page_search_context;
        return hint;
    }
}
