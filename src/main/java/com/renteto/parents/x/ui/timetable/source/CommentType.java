package com.renteto.parents.x.ui.timetable.source;

/**
 * Comment kinds: the tab title and the code sent as the comment list's "type" filter. "all" has
 * no code: the list is then not filtered.
 */
public enum CommentType {
    all("全部", null),
    kink("好评", "1"),
    average("中评", "2"),
    violent("差评", "3");

    private final String name;
    private final String code;

    CommentType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
