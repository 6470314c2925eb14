/*
 * Holds one category row as three strings and carries it between Android components as a
 * Parcelable. CREATOR rebuilds an object through the protected Parcel constructor, which reads the
 * fields in the same order writeToParcel writes them. CategoryDao maps the same three fields to
 * the category table's columns.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course category of any level; the category reply's tree is stored flat.
 */
public class Category implements Parcelable {
    private String id;
    private String name;
    private String level;

    public Category(String id, String name, String level) {
        this.id = id;
        this.name = name;
        this.level = level;
    }

    public Category() {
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

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order id, name, level must match the read order in Category(Parcel). All three
     * fields are strings, so swapping two lines would not fail but would silently put one field's
     * value into another.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.level);
    }

    protected Category(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.level = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
