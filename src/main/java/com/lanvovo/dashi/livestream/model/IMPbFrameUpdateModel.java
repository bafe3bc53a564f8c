package com.lanvovo.dashi.livestream.model;

/**
 * The user's avatar frame and chat bubble changed.
 */
public class IMPbFrameUpdateModel extends IIMBaseModel {

    private String frameImage;
    private String bubblesDecoratived;
    private String bubblesImageAndroid;
    private String bubblesImageiOS;

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getBubblesDecoratived() {
        return bubblesDecoratived;
    }

    public void setBubblesDecoratived(String bubblesDecoratived) {
        this.bubblesDecoratived = bubblesDecoratived;
    }

    public String getBubblesImageAndroid() {
        return bubblesImageAndroid;
    }

    public void setBubblesImageAndroid(String bubblesImageAndroid) {
        this.bubblesImageAndroid = bubblesImageAndroid;
    }

    public String getBubblesImageiOS() {
        return bubblesImageiOS;
    }

    public void setBubblesImageiOS(String bubblesImageiOS) {
        this.bubblesImageiOS = bubblesImageiOS;
    }
}
