/*
 * Bundles four share values, title, image path, description and miniParams, set once through the
 * constructor; the fields stay public and writable.
 */
package com.renteto.parents.api.response;

public class SharePojo {
    public String title;
    public String img_path;
    public String desc_info;
    public String miniParams;
    public SharePojo(String title,String img_path,String desc_info,String miniParams){
        this.title = title;
        this.img_path = img_path;
        this.desc_info = desc_info;
        this.miniParams = miniParams;
    }
}
