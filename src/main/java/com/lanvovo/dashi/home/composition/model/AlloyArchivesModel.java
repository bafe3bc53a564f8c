package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * An archive (name, sex, birthday) of another person kept by the user for compatibility readings
 * (CompositionCore.getAlloyArchives, createAlloyArchive).
 */
public class AlloyArchivesModel implements Serializable {

    private String id;
    private String name;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    /**
     * yyyy-MM-dd
     */
    private String birthday;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
