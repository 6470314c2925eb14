package com.renteto.parents.api.response;

/**
 * The newest app release on the server.
 */
public class ApkReleaseResponse extends BaseResponse {

    public Apk result;

    public static class Apk {
        public int version_code;
        public String version;
        /**
         * "1" forces the update.
         */
        public String is_must;
        public String download_link;
        public String content;
    }
}
