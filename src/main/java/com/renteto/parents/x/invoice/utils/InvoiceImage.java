/*
 * Serializable holder for one image string, fixed at construction and read through getImg.
 */
package com.renteto.parents.x.invoice.utils;

import java.io.Serializable;

public class InvoiceImage implements Serializable {
    private String img;

    public InvoiceImage(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
