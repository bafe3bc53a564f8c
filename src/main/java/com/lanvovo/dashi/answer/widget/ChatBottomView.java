package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The chat room's input bar: text input with send, a voice key (hold to talk), and a panel with
 * the album and camera keys. The room's state (open, limited, closed until a reopen time) turns
 * the input on and off; the page gets the user's actions through {@link ChatBottomEvent}.
 */
public class ChatBottomView extends LinearLayout {

    /**
     * Room states given to {@link #onRoomStatusChanged(int, long)}.
     */
    public static final int STATUS_OPEN = 0;
    public static final int STATUS_LIMITED = 1;
    public static final int STATUS_CLOSED = 2;

    /**
     * What the page does for the bar.
     */
    public interface ChatBottomEvent {
        void onSendMessage(String text);

        /**
         * The camera key.
         */
        void onTakePhoto();

        /**
         * The album key.
         */
        void onOpenAlbum();

        /**
         * The panel was opened: the page may refresh what it offers there.
         */
        void onRefreshList();

        void onClickAvatar();

        /**
         * A closed room's reopen time has passed.
         */
        void onDelay();

        RoomUserModel getSelfUser();

        RoomUserModel getTeacherUser();

        void onSendTextSuccess();

        void onSendVoiceSuccess();

        void onSendImageSuccess();
    }

    private EditText inputView;
    private TextView sendView;
    private TextView voiceSwitchView;
    private VoiceRecordButton voiceButton;
    private TextView moreView;
    private View panelView;
    private TextView tipView;
    private TextView freeTipView;

    private ChatBottomEvent event;
    private boolean inputEnabled = true;
    private boolean photoEnabled = true;
    private boolean voiceMode;
    private CountDownTimer reopenTimer;

    public ChatBottomView(@NonNull Context context) {
        this(context, null);
    }

    public ChatBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.answer_chat_bottom_view, this, true);
        tipView = findViewById(R.id.chat_bottom_tip);
        freeTipView = findViewById(R.id.chat_bottom_free_tip);
        inputView = findViewById(R.id.chat_bottom_input);
        sendView = findViewById(R.id.chat_bottom_send);
        voiceSwitchView = findViewById(R.id.chat_bottom_voice_switch);
        voiceButton = findViewById(R.id.chat_bottom_voice);
        moreView = findViewById(R.id.chat_bottom_more);
        panelView = findViewById(R.id.chat_bottom_panel);
        sendView.setOnClickListener(v -> {
            if (event != null && inputEnabled) {
                event.onSendMessage(inputView.getText().toString().trim());
            }
        });
        voiceSwitchView.setOnClickListener(v -> setVoiceMode(!voiceMode));
        moreView.setOnClickListener(v -> setChatPanelExpand(!isChatPanelExpand()));
        findViewById(R.id.chat_bottom_album).setOnClickListener(v -> {
            if (event != null && inputEnabled) {
                event.onOpenAlbum();
            }
        });
        findViewById(R.id.chat_bottom_camera).setOnClickListener(v -> {
            if (event != null && inputEnabled) {
                event.onTakePhoto();
            }
        });
        inputView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isChatPanelExpand()) {
                setChatPanelExpand(false);
            }
        });
    }

    /**
     * Sets the bar up for the page: the list's refresh layout (its touches fold the panel away)
     * and whether the user may write at all (a read-only room may not).
     */
    public void setupPicker(FragmentActivity activity, SmartRefreshLayout refreshLayout, boolean enabled) {
        this.photoEnabled = enabled;
        setInputEnabled(enabled, 0);
    }

    public void setChatBottomEvent(ChatBottomEvent event) {
        this.event = event;
    }

    public void setButtonTouchCallback(VoiceRecordButton.ButtonTouchCallback callback) {
        voiceButton.setButtonTouchCallback(callback);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        inputView.clearFocus();
    }

    public boolean isChatPanelExpand() {
        return panelView.getVisibility() == VISIBLE;
    }

    public void setChatPanelExpand(boolean expand) {
        if (expand && (!inputEnabled || !photoEnabled)) {
            return;
        }
        if (expand) {
            hideKeyboard();
            if (event != null) {
                event.onRefreshList();
            }
        }
        panelView.setVisibility(expand ? VISIBLE : GONE);
    }

    /**
     * The keyboard came up (the panel folds away) or went down.
     */
    public void onSoftKeyBoardChanged(boolean isKeyboardShow, int keyboardHeight) {
        if (isKeyboardShow && isChatPanelExpand()) {
            panelView.setVisibility(GONE);
        }
    }

    /**
     * A recording started: the voice key shows it until the finger is lifted.
     */
    public void onRecordStart() {
        voiceButton.setText(R.string.answer_chat_bottom_voice_release);
    }

    private void setVoiceMode(boolean voice) {
        if (!inputEnabled) {
            return;
        }
        voiceMode = voice;
        voiceButton.setText(R.string.answer_chat_bottom_voice_hold);
        voiceButton.setVisibility(voice ? VISIBLE : GONE);
        inputView.setVisibility(voice ? GONE : VISIBLE);
        sendView.setVisibility(voice ? GONE : VISIBLE);
        voiceSwitchView.setText(voice ? R.string.answer_chat_bottom_keyboard : R.string.answer_chat_bottom_voice);
        if (voice) {
            hideKeyboard();
        }
    }

    /**
     * The room's state: {@link #STATUS_OPEN}, {@link #STATUS_LIMITED} (sending is limited for
     * now) or {@link #STATUS_CLOSED}, reopening after the given seconds (0: no reopen time), when
     * the page is told through {@link ChatBottomEvent#onDelay()}.
     */
    public void onRoomStatusChanged(int status, long reopenSeconds) {
        if (reopenTimer != null) {
            reopenTimer.cancel();
            reopenTimer = null;
        }
        if (status == STATUS_LIMITED) {
            setInputEnabled(false, R.string.answer_chat_bottom_limited_tip);
        } else if (status == STATUS_CLOSED) {
            setInputEnabled(false, R.string.answer_chat_bottom_closed_tip);
            if (reopenSeconds > 0) {
                reopenTimer = new CountDownTimer(reopenSeconds * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tipView.setText(getContext().getString(R.string.answer_chat_bottom_reopen_tip,
                                String.valueOf(millisUntilFinished / 1000L + 1)));
                    }

                    @Override
                    public void onFinish() {
                        reopenTimer = null;
                        if (event != null) {
                            event.onDelay();
                        }
                    }
                }.start();
            }
        } else {
            setInputEnabled(photoEnabled, 0);
        }
    }

    /**
     * Turns writing on or off; off shows the tip (a string resource, 0: none) in place of the
     * input.
     */
    public void setInputEnabled(boolean enabled, int tipRes) {
        inputEnabled = enabled;
        inputView.setEnabled(enabled);
        sendView.setEnabled(enabled);
        voiceSwitchView.setEnabled(enabled);
        voiceButton.setEnabled(enabled);
        moreView.setEnabled(enabled);
        if (enabled || tipRes == 0) {
            tipView.setVisibility(GONE);
        } else {
            tipView.setText(tipRes);
            tipView.setVisibility(VISIBLE);
        }
        if (!enabled) {
            hideKeyboard();
            panelView.setVisibility(GONE);
            if (voiceMode) {
                voiceMode = false;
                voiceButton.setVisibility(GONE);
                inputView.setVisibility(VISIBLE);
                sendView.setVisibility(VISIBLE);
                voiceSwitchView.setText(R.string.answer_chat_bottom_voice);
            }
        }
    }

    public void clearInput() {
        inputView.setText("");
    }

    public void setInputHint(String hint) {
        inputView.setHint(hint);
    }

    /**
     * The user's free quota in this room: messages, call minutes and seconds of free time; all 0
     * hides the tip.
     */
    public void updateFreeTime(int freeMsgCount, int freeCallMinutes, long freeSeconds) {
        if (freeMsgCount <= 0 && freeCallMinutes <= 0 && freeSeconds <= 0) {
            freeTipView.setVisibility(GONE);
            return;
        }
        freeTipView.setText(getContext().getString(R.string.answer_chat_bottom_free_tip,
                freeMsgCount, freeCallMinutes, String.valueOf(freeSeconds)));
        freeTipView.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (reopenTimer != null) {
            reopenTimer.cancel();
            reopenTimer = null;
        }
    }
}
