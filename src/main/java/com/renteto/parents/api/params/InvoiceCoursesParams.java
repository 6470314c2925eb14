/*
 * Gathers parent, student, campus, year and season ids for an invoice course list; each Builder
 * method sets one id on a single instance, and build hands that instance back.
 */
package com.renteto.parents.api.params;

public class InvoiceCoursesParams extends BaseParams {
    private String parent_id, student_id, campus_id, year_id, season_id;

    public static class Builder implements BaseBuilder<InvoiceCoursesParams> {
        private final InvoiceCoursesParams params = new InvoiceCoursesParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        /**
         * Year and season ids are separate strings, with no check that they are set together.
         */
        public Builder yearId(String yearId) {
            params.year_id = yearId;
            return this;
        }

        public Builder seasonId(String seasonId) {
            params.season_id = seasonId;
            return this;
        }

        /**
         * No copy is made, so one Builder should serve one request; setters called later change
         * this result.
         */
        public InvoiceCoursesParams build() {
            return params;
        }

        @Override
        public InvoiceCoursesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
