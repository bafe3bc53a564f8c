package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

/**
 * 图片加载管理类，将图片加载从第三方库中隔离出来，This is ImageLoader Managent class.
 * 尽量让图片的加载不再有第三方图片加载库添加，使得图片加载的解耦性与灵活性。
 * Let's image no longer limit to use with special image loader  frameworks. So this class provide a level of abstraction that
 * allows you to decouple the image loading.
 * 如果使用原始是，只需要编写下面代码即可：some native code show as below.
 * 1 可以在任意初始化位置进行如下操作。this code can be set in your any initialize position. such as in your BaseActivity
 * MMCImageLoader.getInstance().setImageLoader(new GlideImageLoader());
 * 2 接着你就可以按照如下通用的处理方式处理。after 1 ,you can use as below to use.
 * MMCImageLoader.getInstance().loadImage(activity, item.getFaceUrl(), holder.mImageView, placeholderResId);
 * 或者 alternative use
 * MMCImageLoader.getInstance().loadImage(activity, "http://images.example/image.jpg", iv, placeholderResId);
 */
public class MMCImageLoader {


    //默认提供的加载类，可以动态改变。标准的单例
    private ImageLoader imageLoader;

    public ImageLoader getImageLoader(){
        // Without setImageLoader, the first call installs a GlideImageLoader, and later calls
        // reuse it.
        if(imageLoader ==null){
            //默认使用glide
            imageLoader =new GlideImageLoader();
            return imageLoader;
        }
        return imageLoader;
    }

    public MMCImageLoader setImageLoader(ImageLoader loader) {
        // Passing null brings back the Glide default on the next getImageLoader call. Returns this
        // so calls can chain.
        imageLoader=loader;
        return this;
    }

    private MMCImageLoader() {

    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call.
     */
    private static class ImageLoaderHolder {
        private static final MMCImageLoader instance = new MMCImageLoader();
    }

    public static final MMCImageLoader getInstance() {
        return ImageLoaderHolder.instance;
    }

    /**
     * 加载网络图片
     * @param context 上下文
     * @param url     图片路径
     * @param iv      ImageView
     * @param ph   占位图id
     */
    public void loadImage(Activity context, String url, ImageView iv,int ph) {
        // For a null, finishing or destroyed Activity the load is silently dropped, and the
        // ImageView keeps its current content.
        if (isContextUnavailable(context)) {
            return;
        }
        getImageLoader().loadUrlImage(context, iv, url, ph);
    }

    /**
     * 加载圆形图片
     *
     * @param context 上下文
     * @param url     图片url
     * @param iv      控件
     * @param ph      占位图id
     */
    public void loadRoundImage(Activity context, String url, ImageView iv, int ph) {
        if (isContextUnavailable(context)) {
            return;
        }
        getImageLoader().loadUrlImageToRound(context, iv, url, ph);

    }

    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param url     图片url
     * @param iv      控件
     * @param ph      占位图id
     */
    public void loadCornerImage(Activity context, String url, ImageView iv,int ph) {
        if (isContextUnavailable(context)) {
            return;
        }
       getImageLoader().loadUrlImageToCorner(context, iv, url, ph);
    }

    /**
     * 加载APP端本地图片
     * @param context 上下文
     * @param resId   本地图片路径
     * @param iv      控件
     * @param ph      占位图id
     */
    public void loadFileImage2(Activity context, String resId, ImageView iv, int ph) {
        if (isContextUnavailable(context)) {
            return;
        }
        getImageLoader().loadFileImage(context, iv, resId, ph);
    }

    /**
     * 加载图片到bitmap
     *
     * @param context  上下文
     * @param imageUrl 图片url
     * @param listener interface
     */
    public void loadBitmap(Activity context, String imageUrl, LoadImageCallback listener) {
        // When skipped, the listener never hears back.
        if (isContextUnavailable(context)) {
            return;
        }
        getImageLoader().loadImageToBitmap(context, imageUrl, listener);
    }

    public boolean isContextUnavailable(Context context) {
        // 当Context为空
        if (null == context) return true;
        // 如果Context没有依附于Activity，我们没有做任何防范
        if (!(context instanceof Activity))
            return false;
        Activity activity = (Activity) context;
        // 当Activity处于finishing和destroyed状态时
        boolean isUnavailable = activity.isFinishing();
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isUnavailable = isUnavailable || activity.isDestroyed();
        }
        return isUnavailable;
    }


}
