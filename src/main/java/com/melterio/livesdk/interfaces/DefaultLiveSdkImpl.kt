/*
 * Fills the LiveSdkDelegate contract with a default implementation. Image requests go to Glide,
 * with crop, blur, rounded and circle transformations layered per method. Bitmap loads reach the
 * caller through a private Glide target that forwards success or failure to a BitmapCallback.
 * Queries return fixed values and the navigation, reporting and UI hooks have empty bodies. The
 * class is open, so a subclass can override only the hooks it needs.
 */
package com.melterio.livesdk.interfaces

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonObject
import com.melterio.livesdk.fragment.RecommendServiceFragment
import com.melterio.livesdk.model.AppDataModel
import com.melterio.livesdk.model.im.IMOverLiveModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMServerCardModel
import java.util.HashMap
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

open class DefaultLiveSdkImpl : LiveSdkDelegate {


    /**
     * Reports a failed load through onLoadFailed() and a successful one through onBitmapLoaded() only, so
     * onLoadFailed() does not fire on success. A null callback still lets the load run and drops the
     * result.
     */
    private class BitmapCallbackTarget constructor(private val callback: BitmapCallback?) : SimpleTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback?.onLoadFailed()
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // The transition is ignored, so the bitmap is handed to the callback as soon as it is
            // ready.
            callback?.onBitmapLoaded(resource)
        }
    }

    override fun loadImage(imageView: ImageView, url: String, defaultImgId: Int) {
        // The match is case-sensitive and checks only the string's end, so "a.GIF" or "a.gif?x=1"
        // takes the normal branch below.
        if (url.endsWith(".gif")) {
            // Glide.with(imageView) ties the request to the lifecycle of the view's host.
            // into(imageView) replaces any earlier request on the same view.
            Glide.with(imageView)
                .asGif()
                .load(url)
                .placeholder(defaultImgId)
                .error(defaultImgId)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .placeholder(defaultImgId)
                .error(defaultImgId)
                .into(imageView)
        }

    }

    override fun loadRoundedImage(
        imageView: ImageView,
        url: String,
        radius: Int,
        defaultImgId: Int
    ) {
        // CenterCrop runs first so the bitmap fills the view before its corners are cut.
        // RoundedCornersTransformation(radius, 0) rounds every corner with a radius of radius
        // pixels and no margin.
        Glide.with(imageView)
            .load(url)
            .apply(
                bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(radius, 0)
                    )
                )
            )
            .placeholder(defaultImgId)
            .error(defaultImgId)
            .into(imageView)
    }

    override fun loadBlurImage(
        imageView: ImageView,
        url: String,
        radius: Int,
        defaultImgId: Int
    ) {
        // Order matters: the image is center-cropped, then blurred with radius 25 at sampling 1,
        // and only then rounded. This keeps the rounded edge sharp instead of blurring it.
        Glide.with(imageView)
            .load(url)
            .transform(CenterCrop(), BlurTransformation(25, 1), RoundedCorners(radius))
            .into(imageView)
    }

    override fun loadCircleImage(imageView: ImageView, url: String, defaultImgId: Int) {
        // CircleCrop keeps the largest centered circle and leaves the rest transparent.
        Glide.with(imageView)
            .load(url)
            .apply(bitmapTransform(CircleCrop()))
            .placeholder(defaultImgId)
            .error(defaultImgId)
            .into(imageView)
    }

    override fun loadBitmap(context: Context, url: String, callback: BitmapCallback?) {
        // asBitmap decodes a single Bitmap even for GIF URLs, so the callback gets one frame. The
        // target is created per call and holds only this call's callback.
        Glide.with(context).asBitmap().load(url).into(BitmapCallbackTarget(callback))
    }

    override fun showToast(msg: String) {

    }

    /**
     * Returns false, so picture-in-picture stays off unless a subclass overrides it.
     */
    override fun isSupportPip(): Boolean {
        return false
    }

    override fun getToken(): String {
        return ""
    }

    override fun getChannelId(): String {//获取渠道ID
        return ""
    }

    override fun getAppVersion(): String {//获取app版本号
        return ""
    }

    override fun getLiveUrl(): String {//获取相关H5页面地址统一入口
        return ""
    }

    override fun log(msg: String) {

    }

    override fun reportEvent(title: String, content: String, map: HashMap<String, String>) {

    }

    override fun isNightMode(): Boolean {//是否开启夜间模式
        return false
    }

    /**
     * Any dp-to-px product computed with this ratio comes out as 0 until a subclass overrides it.
     */
    override fun getScreenRatio(): Float {//获取屏幕dp与px的转换比例
        return 0f
    }

    override fun isLoggedIn(): Boolean {//是否登录
        return false
    }

    override fun callPhone(num: String) {

    }

    override fun followUser(activity: FragmentActivity, teacherUid: String) {

    }

    override fun bookTeacher(activity: FragmentActivity, teacherUid: String) {

    }

    override fun enterRoom(activity: FragmentActivity, roomInfoModel: IMRoomInfoModel) {

    }

    override fun showUserCard(activity: FragmentActivity, userId: String) {

    }

    override fun unfollowUser(activity: FragmentActivity, teacherUid: String) {

    }

    override fun showShare(activity: FragmentActivity, uid: String) {

    }

    override fun openWebPage(activity: FragmentActivity, url: String) {

    }

    override fun showProfile(activity: FragmentActivity, uid: String) {

    }

    override fun openLiveRoom(activity: FragmentActivity, roomId: String, uid: String) {

    }

    override fun handleAction(action: String, actionContent: JsonObject) {

    }

    override fun joinRoomFromUser(activity: FragmentActivity, fromUid: String, roomId: String) {

    }

    override fun showGiftPanel(activity: FragmentActivity) {

    }

    override fun showOrderStatus(
        activity: FragmentActivity,
        teacherUid: String,
        state: String,
        price: String
    ) {

    }

    override fun showRecommendTeacher(
        activity: FragmentActivity,
        model: IMOverLiveModel.RecommendTeacherModel
    ) {

    }

    override fun getAppData(): AppDataModel {
        // Each call builds a new AppDataModel with its default constructor, so callers never share
        // an instance.
        return AppDataModel()
    }

    override fun platformServiceFragment(callback: (IMServerCardModel) -> Unit): Fragment {
        // Each call builds a new fragment whose lambda passes every IMServerCardModel it delivers
        // on to the caller's callback.
        return RecommendServiceFragment { callback(it) }
    }

    override fun baseServiceFragment(callback: (IMServerCardModel) -> Unit): Fragment {
        // Builds the same fragment type as platformServiceFragment, so both factories behave alike
        // unless overridden.
        return RecommendServiceFragment { callback(it) }
    }


}
