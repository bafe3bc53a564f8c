package com.lanvovo.dashi.live.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/**
 * The date wheel of the "apply for a time" dialog of the live room.
 */
public class DatePickerView extends DatePicker {

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
