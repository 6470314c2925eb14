package com.renteto.parents.x.widget.selectdialog.model;

/**
 * One choice of a select dialog: an id the caller acts on and the text shown.
 */
public class SelectModel {
    private int id;
    private String name;

    public SelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
