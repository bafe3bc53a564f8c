package com.talvavan.lingjidashi.base.lib.view.tab;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One tab: its title and the class name of the fragment it shows.
 */
public class TabItemModel implements Serializable, Parcelable {
    private String title;
    private String className;

    public TabItemModel(String title) {
        this(title, null);
    }

    public TabItemModel(String title, String className) {
        this.title = title;
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassName() {
        return className;
    }

    public String getFragmentClassName() {
        return className;
    }

    public String getFragmentName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    protected TabItemModel(Parcel in) {
        title = in.readString();
        className = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(className);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabItemModel> CREATOR = new Creator<TabItemModel>() {
        @Override
        public TabItemModel createFromParcel(Parcel in) {
            return new TabItemModel(in);
        }

        @Override
        public TabItemModel[] newArray(int size) {
            return new TabItemModel[size];
        }
    };
}
