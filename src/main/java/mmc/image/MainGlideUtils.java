package mmc.image;

/**
 * The image loader under this name; see ImageLoader.
 */
public class MainGlideUtils extends ImageLoader {

    private static class Holder {
        private static final MainGlideUtils INSTANCE = new MainGlideUtils();
    }

    public static MainGlideUtils getInstance() {
        return Holder.INSTANCE;
    }
}
