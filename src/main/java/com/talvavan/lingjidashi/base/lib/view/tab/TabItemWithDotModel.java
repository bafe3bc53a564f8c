package com.talvavan.lingjidashi.base.lib.view.tab;

import android.os.Parcel;

/**
 * A tab with an unread mark; the mark shows while dotNum is a number above 0.
 */
public class TabItemWithDotModel extends TabItemModel {
    private String dotNum;
    private DotStyle dotStyle;

    public TabItemWithDotModel(String title) {
        this(title, null, "0", DotStyle.SINGLE_DOT);
    }

    public TabItemWithDotModel(String title, String className) {
        this(title, className, "0", DotStyle.SINGLE_DOT);
    }

    public TabItemWithDotModel(String title, String className, String dotNum, DotStyle dotStyle) {
        super(title, className);
        this.dotNum = dotNum;
        this.dotStyle = dotStyle == null ? DotStyle.SINGLE_DOT : dotStyle;
    }

    public String getDotNum() {
        return dotNum;
    }

    public void setDotNum(String dotNum) {
        this.dotNum = dotNum;
    }

    public void setDotText(String dotText) {
        this.dotNum = dotText;
    }

    public DotStyle getDotStyle() {
        return dotStyle;
    }

    public void setDotStyle(DotStyle dotStyle) {
        this.dotStyle = dotStyle;
    }

    /** Whether the mark shows: dotNum is a number above 0. */
    public boolean isDotVisible() {
        try {
            return dotNum != null && Integer.parseInt(dotNum.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    protected TabItemWithDotModel(Parcel in) {
        super(in);
        dotNum = in.readString();
        int style = in.readInt();
        dotStyle = style >= 0 ? DotStyle.values()[style] : DotStyle.SINGLE_DOT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dotNum);
        dest.writeInt(dotStyle == null ? -1 : dotStyle.ordinal());
    }

    public static final Creator<TabItemWithDotModel> CREATOR = new Creator<TabItemWithDotModel>() {
        @Override
        public TabItemWithDotModel createFromParcel(Parcel in) {
            return new TabItemWithDotModel(in);
        }

        @Override
        public TabItemWithDotModel[] newArray(int size) {
            return new TabItemWithDotModel[size];
        }
    };
}
