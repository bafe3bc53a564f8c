package mmc.image;

/**
 * The shared image picker of a chat page.
 */
public class ImagePicker {

    private static class Holder {
        private static final ImagePicker INSTANCE = new ImagePicker();
    }

    public static ImagePicker getInstance() {
        return Holder.INSTANCE;
    }
}
