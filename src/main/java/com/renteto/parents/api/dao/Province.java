package com.renteto.parents.api.dao;

import java.util.List;

/**
 * A province of assets/cities.json with its cities and their districts; RxHelper stores the three
 * levels flat in the city table.
 */
public class Province extends City {
    public List<Level1City> child;

    public static class Level1City extends City {
        public List<Level2City> child;

        public static class Level2City extends City {
        }
    }
}
