package mmc.image;

/**
 * The image loader under this name; see ImageLoader.
 */
public class ImageLoadManager extends ImageLoader {

    private static class Holder {
        private static final ImageLoadManager INSTANCE = new ImageLoadManager();
    }

    public static ImageLoadManager getInstance() {
        return Holder.INSTANCE;
    }
}
