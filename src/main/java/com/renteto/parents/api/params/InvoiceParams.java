/*
 * Holds the fields of an invoice request. The nested Builder creates one InvoiceParams up front,
 * and each chained setter writes straight into it. build, buildToReInvoice and buildWithMerchantId
 * all return that same object, so one builder serves one request.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.response.InvoiceCoursesResponse;

import java.util.List;

/**
 * A new invoice (build) or a new copy of an earlier one (buildToReInvoice, which adds its
 * invoice_id). The chosen courses are sent whole under goods_order.
 */
public class InvoiceParams extends BaseParams {
    /**
     * All fields are strings, and any the builder never sets stays null. header_type is null
     * unless markPerson is called, and invoice_id is null unless buildToReInvoice is used.
     */
    private String parent_id, platform_id, student_id, phone, email, type, header, header_type, invoice_id;
    private List<InvoiceCoursesResponse.Result.InvoiceCourse> goods_order;

    public static class Builder implements BaseBuilder<InvoiceParams> {
        /**
         * This object is created once per builder, and every setter and build method works on it.
         * A second build returns the object already handed out, along with any setter changes made
         * after the first.
         */
        private final InvoiceParams params = new InvoiceParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder platformId(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder email(String email) {
            params.email = email;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder header(String header) {
            params.header = header;
            return this;
        }

        /**
         * The list is stored by reference.
         */
        public Builder addCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
            params.goods_order = courses;
            return this;
        }

        /**
         * The header names a person, not a company (header_type "1").
         */
        public Builder markPerson() {
            params.header_type = "1";
            return this;
        }

        public InvoiceParams build() {
            return params;
        }

        /**
         * Writes invoice_id into the shared object before returning it. Calling this after build
         * therefore also changes the object that build returned earlier.
         */
        public InvoiceParams buildToReInvoice(String invoiceId) {
            params.invoice_id = invoiceId;
            return params;
        }

        @Override
        public InvoiceParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
