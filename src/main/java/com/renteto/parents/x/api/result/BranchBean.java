/*
 * Brand id, name and logo, set through two constructors.
 */
package com.renteto.parents.x.api.result;

public class BranchBean {
    public String brand_id;
    public String brand_name;
    /**
     * Kept by the two-argument constructor; the three-argument one overwrites it, even with null.
     */
    public String logo = "";

    public BranchBean(String b_id, String b_name) {
        this.brand_id = b_id;
        this.brand_name = b_name;
    }

    public BranchBean(String b_id, String b_name, String logo) {
        this.brand_id = b_id;
        this.brand_name = b_name;
        this.logo = logo;
    }
}
