package mmc.image;

/**
 * The app's shared image loader; see ImageLoader.
 */
public class AppImageLoader extends ImageLoader {

    private static class Holder {
        private static final AppImageLoader INSTANCE = new AppImageLoader();
    }

    public static AppImageLoader getInstance() {
        return Holder.INSTANCE;
    }
}
