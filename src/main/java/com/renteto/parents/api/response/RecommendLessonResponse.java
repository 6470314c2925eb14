/*
 * Reuses the hot-goods item type of DiscountHotRecommendGoodsResponse for its result list.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class RecommendLessonResponse extends BaseResponse {
    public List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> result;
}
