/*
 * Hosts a text field and a send button for room messages. Tapping send hands the field's current
 * text to the SendCallback, whose Observable result is observed on the main thread and bound to
 * the held LifecycleOwner. A true result calls onSent, then clears the field's focus and text. A
 * false result leaves the text in place. The callback and lifecycle owner are read when send is
 * tapped, so they should be set before then; clearCallback makes later taps do nothing.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

import oms.mmc.listener.DebounceClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 底部文字输入框
 */
public class RoomBottomEditInputBar extends FrameLayout {

    private EditText inputView;

    private LifecycleOwner lifecycleOwner;

    private TextView   sendView;
    private SendCallback callback;

    public RoomBottomEditInputBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RoomBottomEditInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoomBottomEditInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true puts the layout's children inside this FrameLayout, so
        // bindViews can find them on this.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_msg_input_edit, this, true);
        bindViews(this);
        setupListeners();
    }

    private void bindViews(View v) {
        inputView = v.findViewById(R.id.input);
        sendView = v.findViewById(R.id.send);
    }

    private void setupListeners() {
        sendView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    // The text is read at tap time, so an empty field is still sent as an empty
                    // string.
                    String message = inputView.getText().toString();
                    callback.sendMessage(message)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(RxLifecycleUtil.bindLifecycle(lifecycleOwner))
                            .subscribe(this::handleSendResult);
                }
            }

            // The callback is checked again because clearCallback may run between the send and its
            // result.
            private void handleSendResult(Boolean success) throws Exception {
                if (success) {
                    if (callback != null) {
                        callback.onSent();
                    }
                    // Clearing happens only after success, so a failed send keeps the user's text
                    // for a retry.
                    inputView.clearFocus();
                    inputView.setText("");
                }
            }
        });
        // Runs during construction, so a new bar takes focus at once.
        inputView.requestFocus();
    }


    public void requestInputFocus() {
        inputView.requestFocus();
    }


    public void clearCallback() {
        callback = null;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public String getInputText() {
        return inputView.getText()
                           .toString();
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    public void setInputText(String message) {
        inputView.setText(message);
        // Moves the cursor to the end, for example to 5 for "hello"; message must not be null
        // because its length is read.
        inputView.setSelection(message.length());
    }


    public interface SendCallback {
        Observable<Boolean> sendMessage(String message);

        void onSent();
    }
}
