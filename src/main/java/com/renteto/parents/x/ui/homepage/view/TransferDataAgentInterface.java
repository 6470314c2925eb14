/*
 * Receives a chosen location, class and sort value, each as two strings.
 */
package com.renteto.parents.x.ui.homepage.view;

public interface TransferDataAgentInterface {
    void setLocationData(String locationId,String locationName);
    /**
     * Name comes before id here, the reverse of setLocationData.
     */
    void setClassesData(String classesName,String classesId );
    void setSortData(String type,String sortName);
}
