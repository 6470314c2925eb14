/*
 * Nested types describing carousel entries, each holding one path string.
 */
package com.renteto.parents.api.response;

public class CarouselResponse extends BaseResponse {

    public static class Result {

        public static class Carousel {
            public String path;
        }
    }
}
