package com.renteto.parents.x.ui.mine.widget.adapter;

/**
 * A parent's relation to a child: the name shown and the code the server stores (see
 * RelationFactory for the codes). Compare relations by code.
 */
public class Relation {
    private String name;
    private int code;

    public Relation(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
