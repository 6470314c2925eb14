package com.renteto.parents.x.utils.pinyinutils;

import com.renteto.parents.api.response.GoodsTeacherListResponse;

import java.util.Comparator;

/**
 * Orders teachers by their index letter (character): A to Z, then "#" (names not starting with a
 * letter) last.
 */
public class PinyinComparator implements Comparator<GoodsTeacherListResponse.ResultBean.DataBean> {

    @Override
    public int compare(GoodsTeacherListResponse.ResultBean.DataBean o1, GoodsTeacherListResponse.ResultBean.DataBean o2) {
        String c1 = o1.character == null ? "#" : o1.character;
        String c2 = o2.character == null ? "#" : o2.character;
        if (c1.equals(c2)) {
            return 0;
        }
        if ("#".equals(c1)) {
            return 1;
        }
        if ("#".equals(c2)) {
            return -1;
        }
        return c1.compareTo(c2);
    }
}
