package mmc.image;

/**
 * The default loader of MMCImageLoader: ImageLoader, which loads with Glide.
 */
public class GlideImageLoader extends ImageLoader {
}
