package com.lanvovo.dashi.answer.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.answer.AskTeacherStorage;

/**
 * 软键盘状态：页面的软键盘监听写入，输入栏与面板读取
 */
public class SoftKeyBoardViewModel extends ViewModel {
    private MutableLiveData<Boolean> keyboardShowing = new MutableLiveData<>();

    public SoftKeyBoardViewModel() {
        keyboardShowing.setValue(false);
    }

    public void setKeyboardShowing(boolean showing) {
        keyboardShowing.setValue(showing);
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing.getValue() == null ? false : keyboardShowing.getValue();
    }

    /**
     * The height passed on is the last keyboard height the page stored.
     */
    public void observeKeyboardStatus(LifecycleOwner owner, final OnSoftKeyBoardStatusChangeListener listener) {
        keyboardShowing.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showing) {
                if (listener != null) {
                    listener.onSoftKeyBoardStatusChanged(showing == null ? false : showing,
                            AskTeacherStorage.getChatSoftKeyboardHeight());
                }
            }
        });
    }

    public interface OnSoftKeyBoardStatusChangeListener {
        void onSoftKeyBoardStatusChanged(boolean show, int height);
    }
}
