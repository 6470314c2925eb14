/*
 * Gathers a parent's profile edits, keyed by parent id: phone, names, address, industry, avatar,
 * sex and birthday, all as plain strings. The Builder fills one instance field by field and
 * returns it from build or, after setting the merchant id, from buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class EditParentParams extends BaseParams {
    private String parent_id, phone, name, address, user_name, industry, avatar, sex, birthday;

    public static class Builder implements BaseBuilder<EditParentParams> {
        private final EditParentParams params = new EditParentParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        public Builder userName(String userName) {
            params.user_name = userName;
            return this;
        }

        public Builder industry(String industry) {
            params.industry = industry;
            return this;
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        /**
         * Birthday is stored as the caller's string; no date format is checked here.
         */
        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so reusing this Builder for a second
         * parent also edits the first result.
         */
        public EditParentParams build() {
            return params;
        }

        @Override
        public EditParentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
