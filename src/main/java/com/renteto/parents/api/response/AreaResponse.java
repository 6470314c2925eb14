/*
 * Reply types for the area list: result.data holds provinces, and each level nests the next
 * through its sub list down to counties, which end the tree. Parceling a province writes its
 * cities, and each city writes its counties, so the whole subtree travels with it.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Provinces, each with its cities and each city with its counties. The three levels are
 * Parcelable so a chosen province or city can be passed to the next selection screen.
 */
public class AreaResponse extends BaseResponse {
    public AreaBean result;

    public static class AreaBean {
        public List<Province> data;

        public static class Province implements Parcelable {
            public String id;
            public String name;
            public List<City> sub;

            public Province() {
            }

            /**
             * Must read id, name and sub in the same order writeToParcel writes them; any mismatch
             * would shift every later value.
             */
            protected Province(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                // Rebuilds the cities through City.CREATOR; a list written as null comes back as
                // null, not as an empty list.
                this.sub = in.createTypedArrayList(City.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                // Writes each city through City.writeToParcel, which in turn writes its counties;
                // a province with 3 cities of 5 counties each adds 3 city and 15 county records
                // after its own id and name.
                dest.writeTypedList(this.sub);
            }

            @Override
            public int describeContents() {
                // No file descriptors are held, so this returns 0.
                return 0;
            }

            /**
             * Parcel finds this public static CREATOR by name when it unparcels a Province or a
             * typed list of them.
             */
            public static final Creator<Province> CREATOR = new Creator<Province>() {
                @Override
                public Province createFromParcel(Parcel source) {
                    return new Province(source);
                }

                @Override
                public Province[] newArray(int size) {
                    return new Province[size];
                }
            };

            public static class City implements Parcelable {
                public String id;
                public String name;
                public List<County> sub;

                public City() {
                }

                protected City(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    // Counties come back through County.CREATOR; a county is the leaf and has no
                    // sub list.
                    this.sub = in.createTypedArrayList(County.CREATOR);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    dest.writeTypedList(this.sub);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by Province.sub when a province is read back, and directly when a single
                 * City is unparceled.
                 */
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

                public static class County implements Parcelable {
                    public String id;
                    public String name;

                    public County() {
                    }

                    /**
                     * Reads only id and name, in the order writeToParcel uses.
                     */
                    protected County(Parcel in) {
                        this.id = in.readString();
                        this.name = in.readString();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.id);
                        dest.writeString(this.name);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Lets City.sub rebuild its counties.
                     */
                    public static final Creator<County> CREATOR = new Creator<County>() {
                        @Override
                        public County createFromParcel(Parcel source) {
                            return new County(source);
                        }

                        @Override
                        public County[] newArray(int size) {
                            return new County[size];
                        }
                    };
                }
            }
        }
    }
}
