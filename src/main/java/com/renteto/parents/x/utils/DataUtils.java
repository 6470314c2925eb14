package com.renteto.parents.x.utils;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class DataUtils {

    /**
     * The size of the collection; 0 for null.
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * true for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
