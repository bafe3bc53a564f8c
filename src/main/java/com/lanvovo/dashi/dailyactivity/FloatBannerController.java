/*
 * Places a draggable banner image over an activity's window and routes taps on it to the home
 * service. attachTo must run first, because it sets the image loader, the view and the bounds that
 * the other methods use. It inflates the float layout into the decor view and pins the image to
 * the bottom-right corner. It also installs a touch listener that moves the image vertically by
 * changing its bottom margin. showBanner loads the cover bitmap and sends the banner's action on
 * click, while hideCover and updateFloatVisibility switch the view's float state.
 */
package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.util.concurrent.TimeUnit;

public class FloatBannerController {


    /**
     * Applied as a negative right margin, so the image sticks out past the right edge of the
     * window.
     */
    private static final int RIGHT_MARGIN_DP = 18;

    /**
     * Added to the status bar height to form mBottomInset, the space kept free at the top while
     * dragging.
     */
    private static final int TOP_OFFSET_DP = 50;

    /**
     * Serves both as the starting bottom margin and as the lowest bottom margin a drag can reach.
     */
    private static final int PANEL_SIZE_DP = 100;

    private HomeService mHomeService;
    private FragmentActivity mActivity;

    /**
     * Checked on every touch event; when false the listener returns false and the image cannot be
     * dragged.
     */
    private boolean mTouchEnabled = true;

    /* 按下时的x轴坐标 */
    private float mDownX;
    /* 按下时的y轴坐标 */
    private float mDownY;
    /* 按下的时间，每次按下都设值，以ns为单位 */
    private long mDownTime;

    private RedPacketView mRedPacketView;

    private mmc.image.ImageLoader mImageLoader;

    private View mDragView;

    /**
     * 视图的高度
     */
    private int mParentHeight;

    private int mMinBottomMargin;

    private int mBottomInset;

    /**
     * Does nothing before attachTo has run or while no image is set, then applies the same float
     * state that showBanner uses after loading.
     */
    public void hideCover() {
        if (mRedPacketView == null) {
            return;
        }
        if (mRedPacketView.getDrawable() != null) {
            mRedPacketView.setFloatVisible(false, View.VISIBLE);
        }
    }

    public boolean getTouchEnabled() {
        return mTouchEnabled;
    }

    /**
     * Unlike hideCover, this only needs attachTo to have run and does not require a loaded image.
     */
    public void updateFloatVisibility() {
        if (null == mRedPacketView) {
            return;
        }
        mRedPacketView.setFloatVisible(true, View.GONE);
    }

    public void attachTo(FragmentActivity activity) {
        mActivity = activity;
        mImageLoader = mmc.image.ImageLoader.getInstance();
        FrameLayout parent = (FrameLayout) activity.getWindow().
                getDecorView();
        // With attachToRoot set to true, inflate returns the root, so mDragView is the decor view
        // itself and its height bounds the drag.
        mDragView = LayoutInflater.from(activity).
                inflate(R.layout.dailyactivity_float_view, parent, true);
        mRedPacketView = mDragView.findViewById(R.id.float_view);
        // For example, at density 3 with a 72 px status bar, the inset is 72 + 150 = 222 px.
        mBottomInset = DensityUtils.getStatusBarHeight((Context) activity) + DensityUtils.dp2px(activity, TOP_OFFSET_DP);
        DensityUtils.adjustLayoutForStatusBar(activity);
        //  拖动最小的高度
        mMinBottomMargin = DensityUtils.dp2px(activity, PANEL_SIZE_DP);

        // The cast works only because the inflated view sits directly in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRedPacketView.getLayoutParams();
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.rightMargin = -DensityUtils.dp2px(activity, RIGHT_MARGIN_DP);
        layoutParams.bottomMargin = mMinBottomMargin;
        mRedPacketView.setLayoutParams(layoutParams);

        mHomeService = (HomeService) RouterUtils.navigate("/homes/main");
        mRedPacketView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on each event because the decor view may not have been measured yet when
                // attachTo runs.
                mParentHeight = mDragView.getHeight();//獲取父布局高度值
                if (!getTouchEnabled()) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownTime = System.nanoTime();
                        mDownX = event.getX();
                        mDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float downX = event.getX();
                        float moveXDis = downX - mDownX;
                        float downY = event.getY();
                        float moveYDis = downY - mDownY;
                        // Movements of 3 px or less are treated as jitter, and horizontal movement
                        // is ignored; a finger moving from y=40 to y=50 gives moveYDis=10, which
                        // lowers the bottom margin by 10 and moves the image down.
                        if (Math.abs(moveYDis) > 3) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRedPacketView.getLayoutParams();
                            //  向下为负值
                            int newMarginBottom = (int) (layoutParams.bottomMargin - moveYDis);
                            // Example with parent height 2000, inset 222 and minimum 300: the
                            // maximum is 1478, so a margin of 250 becomes 300 and a margin of 1600
                            // becomes 1478.
                            int maxBottomValue = mParentHeight - mBottomInset - mMinBottomMargin;
                            //  大于最大值，和小于最小值会修正
                            if (newMarginBottom <= mMinBottomMargin) {
                                newMarginBottom = mMinBottomMargin;
                            } else if (newMarginBottom > maxBottomValue) {
                                newMarginBottom = maxBottomValue;
                            }
                            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, newMarginBottom);
                            mRedPacketView.setLayoutParams(layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        long curTime = System.nanoTime();
                        long disTime = curTime - mDownTime;
                        long ms = TimeUnit.NANOSECONDS.toMillis(disTime);
                        // A press that lasts longer than 200 ms, such as a drag, consumes the UP
                        // event so no click fires; a shorter press falls through.
                        if (ms > 200) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the view run its own touch handling, which is how a quick
                // tap reaches the click listener.
                return false;
            }
        });
    }

    /**
     * 设置touch事件是否生效
     *
     * @param touchEnabled ==true:生效，false:不生效
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.mTouchEnabled = touchEnabled;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * The click listener is set at once, before the bitmap arrives; a failed load or a null bitmap
     * leaves the view as it was.
     */
    public void showBanner(final BannerModel.Banner banner) {
        mImageLoader.loadBitmap(getActivity(),
                banner.getCover(), new mmc.image.ImageLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            mRedPacketView.setImageBitmap(bitmap);
                            mRedPacketView.setFloatVisible(false, View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });

        mRedPacketView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mHomeService != null) {
                    // Nothing is sent when the router returned no service.
                    mHomeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }
}
