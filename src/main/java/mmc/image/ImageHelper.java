package mmc.image;

/**
 * The image loader under this name; see ImageLoader.
 */
public class ImageHelper extends ImageLoader {

    private static class Holder {
        private static final ImageHelper INSTANCE = new ImageHelper();
    }

    public static ImageHelper getInstance() {
        return Holder.INSTANCE;
    }
}
