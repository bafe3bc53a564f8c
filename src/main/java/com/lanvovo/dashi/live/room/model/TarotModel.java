package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * A tarot card of the room's tarot reading.
 */
public class TarotModel implements Serializable {

    private String id;
    private String name;
    private String image;
    private String content;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
