package com.lanvovo.dashi.live.room.widget.danmu.enter;

/**
 * A user entering the room, as the enter road shows it.
 */
public class EnterDanMuModel {

    private final CharSequence enterText;
    private final boolean firstConsume;
    private final String avatar;
    private final int level;
    private final String levelImage;
    private final boolean secret;
    private String svgaUrl;
    private boolean vip;

    public EnterDanMuModel(CharSequence enterText, boolean firstConsume, String avatar, int level, String levelImage, boolean secret) {
        this.enterText = enterText;
        this.firstConsume = firstConsume;
        this.avatar = avatar;
        this.level = level;
        this.levelImage = levelImage;
        this.secret = secret;
    }

    public CharSequence getEnterText() {
        return enterText;
    }

    public boolean isFirstConsume() {
        return firstConsume;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    /**
     * The entrance effect played with the danmu (the user's svga).
     */
    public String getAnimationUrl() {
        return svgaUrl;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
