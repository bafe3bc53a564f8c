package com.talvavan.lingjidashi.base.lib.utils.keyboard;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.utils.KeyboardHeightObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘的显示/隐藏，通知给所有加入的监听（基于 KeyboardHeightObserver）。
 * offset 是这次键盘高度的变化量。
 */
public class KeyboardObserver {

    /**
     * 只关心需要的回调时继承它
     */
    public static class SimpleListener {
        public void onKeyboardChanged(boolean visible, int height, int offset) {
        }
    }

    private final KeyboardHeightObserver observer;

    private final List<SimpleListener> listeners = new ArrayList<>();

    private int lastHeight;

    public KeyboardObserver(Activity activity) {
        observer = new KeyboardHeightObserver(activity);
        observer.setListener(new KeyboardHeightObserver.OnKeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                dispatch(true, height);
            }

            @Override
            public void onKeyboardHidden(int height) {
                dispatch(false, 0);
            }
        });
    }

    private void dispatch(boolean visible, int height) {
        int offset = height - lastHeight;
        lastHeight = height;
        for (SimpleListener listener : new ArrayList<>(listeners)) {
            listener.onKeyboardChanged(visible, height, offset);
        }
    }

    public void addListener(SimpleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void release() {
        listeners.clear();
        observer.release();
    }
}
