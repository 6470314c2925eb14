/*
 * Carries the sender and recipient ids, an object name, and the recipient's name and avatar, all
 * set together by Builder.setData.
 */
package com.renteto.parents.api.params;

public class AddMyAcquaintancesParams extends BaseParams {

    String fromUserId;
    String toUserId;
    String objectName;
    String toUserName;
    String toUserAvatar;

    /**
     * Unlike the other builders here, this one does not implement BaseBuilder and has no merchant
     * id setter, so merchant_id is never set through it.
     */
    public static class Builder {
        AddMyAcquaintancesParams params;

        public Builder() {
            this.params = new AddMyAcquaintancesParams();
        }

        /**
         * All five values are assigned in one call, and passing null for any of them stores null.
         */
        public Builder setData(String fromUserId, String toUserId, String objectName, String toUserName, String toUserAvatar) {
            params.fromUserId = fromUserId;
            params.toUserId = toUserId;
            params.objectName = objectName;
            params.toUserName = toUserName;
            params.toUserAvatar = toUserAvatar;
            return this;
        }

        public AddMyAcquaintancesParams build() {
            return params;
        }
    }
}
