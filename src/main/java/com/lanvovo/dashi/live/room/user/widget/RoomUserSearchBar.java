package com.lanvovo.dashi.live.room.user.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field above the list of users in the room: one line, with the keyboard's search key.
 */
public class RoomUserSearchBar extends AppCompatEditText {

    public RoomUserSearchBar(Context context) {
        this(context, null);
    }

    public RoomUserSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
