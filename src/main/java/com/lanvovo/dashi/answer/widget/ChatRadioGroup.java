/*
 * A LinearLayout that keeps at most one of its direct ChatRadioButton children checked. After
 * inflation it settles the checked states given in XML, gives each button a click handler and can
 * check the first one. A click on an unchecked button first asks OnPrepareCheckListener whether to
 * block it, then goes through setCheckButton, which unchecks all the others, moves checkButton
 * into preCheckButton and reports the pair. A click on the checked button goes to
 * OnDoubleCheckListener, which may uncheck it.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanvovo.dashi.answer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：选中一个 ChatRadioButton 时取消其他按钮的选中状态
 */

public class ChatRadioGroup extends LinearLayout {

    /**
     * Set from crg_is_default_checked_one; when it is true and no button is checked in XML, the
     * first button is checked after inflation.
     */
    private boolean defaultCheckedOne = false;

    public ChatRadioGroup(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ChatRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ChatRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatRadioGroup);
            defaultCheckedOne = a.getBoolean(R.styleable.ChatRadioGroup_crg_is_default_checked_one, false);
            a.recycle();
        }
    }

    /**
     * Runs once the XML children are attached, so buttons added later in code get no click handler
     * and are not settled here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        boolean haveCheckButton = false;
        // The list is taken once but the states are read live, so the first checked button wins.
        // With A and B both checked, setCheckButton(A) unchecks B before the loop reaches it, and
        // B then takes the else branch.
        for (final ChatRadioButton chatRadioButton : getAllButton()) {
            if (chatRadioButton.isChecked()) {
                if (!haveCheckButton) {
                    haveCheckButton = true;
                }
                setCheckButton(chatRadioButton);
            } else {
                // Setting false again still calls each button's status listener.
                chatRadioButton.setChecked(false);
            }
            chatRadioButton.setOnClickChatRadioButtonListener(new ChatRadioButton.OnClickChatRadioButtonListener() {
                @Override
                public void onClick(ChatRadioButton chatRadioButton1) {
                    // A click on the button that is already checked. With no double-check listener
                    // nothing happens. If onDoubleCheck returns true the button is unchecked, and
                    // onDoubleCheckChanged then gets the resulting state.
                    if (chatRadioButton1.isChecked()) {
                        if (doubleCheckListener != null) {
                            if (doubleCheckListener.onDoubleCheck(ChatRadioGroup.this, chatRadioButton1)) {
                                chatRadioButton1.setChecked(false);
                            }
                            doubleCheckListener.onDoubleCheckChanged(ChatRadioGroup.this, chatRadioButton1, chatRadioButton1.isChecked());
                        }
                    } else {
                        boolean setTrue = true;
                        if (prepareCheckListener != null) {
                            // 返回 true 时拦截本次选中
                            if (prepareCheckListener.onPrepareCheck(ChatRadioGroup.this, chatRadioButton1)) {
                                setTrue = false;
                            }
                        }
                        if (setTrue) {
                            setCheckButton(chatRadioButton1);
                        }
                    }
                }
            });
        }
        // Expects at least one ChatRadioButton child; with none, get(0) throws
        // IndexOutOfBoundsException.
        if (defaultCheckedOne && !haveCheckButton) {
            List<ChatRadioButton> radioButtonList = getAllButton();
            setCheckButton(radioButtonList.get(0));
        }
    }

    /**
     * Only direct children are scanned, in child order, and a new list is built on every call.
     */
    public List<ChatRadioButton> getAllButton() {
        List<ChatRadioButton> chatRadioButtons = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof ChatRadioButton) {
                chatRadioButtons.add(((ChatRadioButton) getChildAt(i)));
            }
        }
        return chatRadioButtons;
    }

    /**
     * Always marks the given button and calls the listener, even when that button was already
     * checked; in that case preCheckButton ends up equal to checkButton.
     */
    public void setCheckButton(ChatRadioButton chatRadioButton) {
        chatRadioButton.setChecked(true);
        List<ChatRadioButton> chatRadioButtons = getAllButton();
        for (int i = 0; i < chatRadioButtons.size(); i++) {
            if (chatRadioButtons.get(i) != chatRadioButton) {
                chatRadioButtons.get(i).setChecked(false);
            }
        }
        // The fields move only after the button states are set, so the listener sees the new pair
        // together with matching checked flags.
        preCheckButton = checkButton;
        checkButton = chatRadioButton;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checkButton, preCheckButton);
        }
    }

    public ChatRadioButton getCheckButton() {
        return checkButton;
    }

    public ChatRadioButton getPreCheckButton() {
        return preCheckButton;
    }

    /**
     * Both stay null until the first setCheckButton call.
     */
    private ChatRadioButton preCheckButton;

    private ChatRadioButton checkButton;

    private OnCheckedChangeListener checkedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChatRadioGroup chatRadioGroup, ChatRadioButton checkButton, ChatRadioButton preCheckButton);
    }

    private OnPrepareCheckListener prepareCheckListener;

    public void setOnPrepareCheckListener(OnPrepareCheckListener onPrepareCheckListener) {
        prepareCheckListener = onPrepareCheckListener;
    }

    public interface OnPrepareCheckListener {
        boolean onPrepareCheck(ChatRadioGroup chatRadioGroup, ChatRadioButton checkButton);
    }

    private OnDoubleCheckListener doubleCheckListener;

    public void setOnDoubleCheckListener(OnDoubleCheckListener onDoubleCheckListener) {
        doubleCheckListener = onDoubleCheckListener;
    }

    public interface OnDoubleCheckListener {
        void onDoubleCheckChanged(ChatRadioGroup chatRadioGroup, ChatRadioButton checkButton, boolean checkStatus);

        boolean onDoubleCheck(ChatRadioGroup chatRadioGroup, ChatRadioButton checkButton);
    }

}
