/*
 * Plain holder of a city's id and name, written and read by CampusCityDao, whose readEntity
 * refills instances through the setters.
 */
package com.renteto.parents.api.dao;

/**
 * A city where the merchant has campuses.
 */
public class CampusCity {
    private String id;
    private String name;

    public CampusCity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CampusCity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
