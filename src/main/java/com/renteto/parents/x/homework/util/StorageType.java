package com.renteto.parents.x.homework.util;

/**
 * The kinds of files the app keeps, each in its own folder under UStorage's root.
 */
public enum StorageType {
    TYPE_AUDIO("audio"),
    TYPE_IMAGE("image"),
    TYPE_TEMP("temp");

    private final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
