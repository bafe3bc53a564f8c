/*
 * Keeps the chat panel's visibility in LiveData, starting as false, and passes each change to a
 * listener for as long as a LifecycleOwner stays active.
 */
package com.lanvovo.dashi.answer.consult.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.annotation.Nullable;

/**
 * 聊天面板状态
 */
public class ChatPanelViewModel extends ViewModel {
    private MutableLiveData<Boolean> panelVisible = new MutableLiveData<>();

    public ChatPanelViewModel() {
        // setValue rather than postValue, so this ViewModel and setPanelVisible must be used on
        // the main thread.
        panelVisible.setValue(false);
    }

    public void setPanelVisible(boolean isVisible) {
        panelVisible.setValue(isVisible);
    }

    public boolean isPanelVisible() {
        return panelVisible.getValue() == null ? false : panelVisible.getValue();
    }

    public void observePanelStatus(LifecycleOwner owner, OnChatPanelStatusChangeListener listener) {
        // Each call adds a new observer; calling it twice with one owner sends every change to
        // both listeners.
        panelVisible.observe(owner, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                dispatchPanelStatus((Boolean) o);
            }

            public void dispatchPanelStatus(@Nullable Boolean isVisible) {
                // A null listener is allowed and simply gets nothing, and a null value is reported
                // as hidden.
                if (listener != null) {
                    listener.onPanelStatusChanged(isVisible == null ? false : isVisible);
                }
            }
        });
    }

    public interface OnChatPanelStatusChangeListener {
        void onPanelStatusChanged(boolean isVisible);
    }
}
