/*
 * Holds one region row, with id, name, parent_id and level as strings, and carries it between
 * Android components as a Parcelable. CREATOR rebuilds an object through the protected Parcel
 * constructor, which must read the fields in the order writeToParcel writes them. CityDao maps the
 * same four fields to the city table's columns.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province (level "1", parent_id "0"), city ("2") or district ("3"), seeded from
 * assets/cities.json.
 */
public class City implements Parcelable {
    private String id;
    private String name;
    private String parent_id;
    private String level;

    public City(String id, String name, String parent_id, String level) {
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.level = level;
    }

    public City() {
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

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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
     * The write order id, name, parent_id, level must match City(Parcel). All four fields are
     * strings, so a mismatch would not fail but would swap values; for example, parent_id could
     * land in level.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.parent_id);
        dest.writeString(this.level);
    }

    protected City(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.parent_id = in.readString();
        this.level = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
