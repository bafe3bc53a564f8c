/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * frame on every global layout of the activity's decor view. The constructor registers the layout
 * listener. The listener set later through setOnSoftKeyBoardChangeListener is called with the size
 * of each change larger than 200 pixels.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 在activity启动的时候初始化调用 <br/>
 * 监听键盘的隐藏和显示
 *
 */
public class SoftKeyBoardHelper {

    private View decorView; // activity的根视图
    /**
     * Last accepted visible height in pixels; 0 means no layout has been measured yet.
     */
    private int lastHeight;

    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardHelper(Activity act) {
        decorView = act.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (lastHeight == 0) { // 初始值
                    lastHeight = height;
                    return;
                }
                if (lastHeight == height) { // lastHeight和height都一样的时候
                    return;
                }
                // Changes of 200 px or less leave lastHeight as it was, so later layouts are
                // compared with the older height. For example, 1920 to 1100 reports
                // onKeyboardShow(820). lastHeight is updated even with no listener set.
                if ((lastHeight - height) > 200) { // lastHeight和height变小
                    if (listener != null) {
                        listener.onKeyboardShow(lastHeight - height);
                    }
                    lastHeight = height;
                } else if ((height - lastHeight) > 200) { // lastHeight和height变大
                    if (listener != null) {
                        listener.onKeyboardHide(height - lastHeight);
                    }
                    lastHeight = height;
                }
            }
        });
    }

    /**
     * 设置键盘监听事件
     *
     * @param l 键盘监听回调
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener l) {
        this.listener = l;
    }

    public interface OnSoftKeyBoardChangeListener {

        /**
         * 可见区域变小时回调
         *
         * @param height 变化高度
         */
        void onKeyboardShow(int height);

        /**
         * 可见区域变大时回调
         *
         * @param height 变化高度
         */
        void onKeyboardHide(int height);
    }
}
