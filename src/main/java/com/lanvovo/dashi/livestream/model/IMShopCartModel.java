package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * The teacher's shop cart shown in the room: the services, the suggested questions and how long it shows.
 */
public class IMShopCartModel extends IIMBaseModel {

    private List<IMServerCardModel> server;
    private List<String> question;
    private int duration;

    public List<IMServerCardModel> getServer() {
        return server;
    }

    public void setServer(List<IMServerCardModel> server) {
        this.server = server;
    }

    public List<String> getQuestion() {
        return question;
    }

    public void setQuestion(List<String> question) {
        this.question = question;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * A question the user can ask the teacher, with the text of its button.
     */
    public static class QuestionModel implements Serializable {

        private String id;
        private String title;
        private String button;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }
    }
}
