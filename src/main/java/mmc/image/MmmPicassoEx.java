package mmc.image;

/**
 * The image loader under this name; see ImageLoader.
 */
public class MmmPicassoEx extends ImageLoader {

    private static class Holder {
        private static final MmmPicassoEx INSTANCE = new MmmPicassoEx();
    }

    public static MmmPicassoEx getInstance() {
        return Holder.INSTANCE;
    }
}
