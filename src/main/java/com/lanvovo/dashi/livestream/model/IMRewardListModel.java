package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * The reward ranking of the room.
 */
public class IMRewardListModel extends IIMBaseModel {

    private List<RewardRankingModel> list;

    public List<RewardRankingModel> getList() {
        return list;
    }

    public void setList(List<RewardRankingModel> list) {
        this.list = list;
    }

    /**
     * One user of the ranking.
     */
    public static class RewardRankingModel implements Serializable {

        private String userId;
        private String nickname;
        private String avatar;
        private String coin;
        private int sex;
        private boolean secret;
        private String levelImage;
        private String frameImage;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public boolean isSecret() {
            return secret;
        }

        public void setSecret(boolean secret) {
            this.secret = secret;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public void setLevelImage(String levelImage) {
            this.levelImage = levelImage;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public void setFrameImage(String frameImage) {
            this.frameImage = frameImage;
        }
    }
}
