package mmc.image;

/**
 * The image loader under this name; see ImageLoader.
 */
public class ImageLoadHelper extends ImageLoader {

    private static class Holder {
        private static final ImageLoadHelper INSTANCE = new ImageLoadHelper();
    }

    public static ImageLoadHelper getInstance() {
        return Holder.INSTANCE;
    }
}
