package com.talvavan.richeditor;

/**
 * Heading level of the editor's current paragraph: H0 is body text, H1 to H5 are headings.
 */
public enum TitleSizeEnum {
    H0(0), H1(1), H2(2), H3(3), H4(4), H5(5);

    private final int size;

    TitleSizeEnum(int size) {
        this.size = size;
    }

    /** The level the editor script takes: 0 for body text, else the heading number. */
    public int getSize() {
        return size;
    }
}
