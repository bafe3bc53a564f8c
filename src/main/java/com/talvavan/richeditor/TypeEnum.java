package com.talvavan.richeditor;

/**
 * Keys of the cursor-status url the editor page sends ("status://status?bold=true&...").
 */
enum TypeEnum {
    BOLD("bold"),
    ITALIC("italic"),
    UNDERLINE("underline"),
    DELETE_LINE("deleteLine"),
    CURRENT_FONT("currentFont");

    private final String name;

    TypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
