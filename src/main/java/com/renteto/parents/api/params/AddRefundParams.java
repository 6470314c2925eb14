/*
 * Builds refund request parameters: scalar fields plus two string lists. Each setter writes into
 * one shared instance, and build or buildWithMerchantId returns it.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddRefundParams extends BaseParams {
    private String parent_id, order_id, type, specify, money;
    /**
     * Both lists are stored by reference, not copied, so changes the caller makes to them later
     * show up in these parameters; null is kept as null.
     */
    private List<String> quit_reason;
    private List<String> order_id_list;

    public static class Builder implements BaseBuilder<AddRefundParams> {
        private final AddRefundParams params = new AddRefundParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder specify(String specify) {
            params.specify = specify;
            return this;
        }

        public Builder money(String money) {
            params.money = money;
            return this;
        }

        public Builder quitReason(List<String> quitReason) {
            params.quit_reason = quitReason;
            return this;
        }

        public Builder orderIdList(List<String> orderIdList) {
            params.order_id_list = orderIdList;
            return this;
        }

        /**
         * Returns the shared instance unchanged, without merchant_id; setters used later still
         * change it.
         */
        public AddRefundParams build() {
            return params;
        }

        @Override
        public AddRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
