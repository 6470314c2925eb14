// Stand-in for the TakePhoto library (com.jph.takephoto): the outcome of taking or picking.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {

    private final List<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        if (image != null) {
            images.add(image);
        }
    }

    public List<TImage> getImages() {
        return images;
    }

    /** The first photo, or null. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
