package com.talvavan.lingjidashi.base.lib.view.tab;

import android.os.Bundle;
import android.os.Parcel;

/**
 * A tab with an unread mark; the mark shows while dotNum is a number above 0.
 */
public class TabItemWithDotModel extends TabItemModel {
    private String dotNum;
    private DotStyle dotStyle;
    /**
     * A value handed to the tab's page as its "ext_data" argument.
     */
    private String extraData;
    /**
     * The arguments of the tab's page, when given with the tab.
     */
    private transient Bundle arguments;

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

    public TabItemWithDotModel(String title, String className, String extraData, String dotNum, DotStyle dotStyle) {
        this(title, className, dotNum, dotStyle);
        this.extraData = extraData;
    }

    public TabItemWithDotModel(String title, String className, Bundle arguments) {
        this(title, className, "0", DotStyle.SINGLE_DOT);
        this.arguments = arguments;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtData() {
        return extraData;
    }

    public Bundle getArguments() {
        return arguments;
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
        extraData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dotNum);
        dest.writeInt(dotStyle == null ? -1 : dotStyle.ordinal());
        dest.writeString(extraData);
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
