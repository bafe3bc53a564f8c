package mmc.image;

/**
 * The image loader under this name; see ImageLoader.
 */
public class MethodMarker extends ImageLoader {

    private static class Holder {
        private static final MethodMarker INSTANCE = new MethodMarker();
    }

    public static MethodMarker getInstance() {
        return Holder.INSTANCE;
    }
}
