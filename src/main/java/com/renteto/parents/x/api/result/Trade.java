package com.renteto.parents.x.api.result;

/**
 * One industry the parent can pick (from R.array.trades).
 */
public class Trade {
    private final String name;

    public Trade(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
