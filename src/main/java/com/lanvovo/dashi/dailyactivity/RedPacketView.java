package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating activity banner on the home screen: an image that can be tucked away while the page
 * scrolls and shown again after.
 */
public class RedPacketView extends AppCompatImageView {

    private boolean floatHidden;

    public RedPacketView(Context context) {
        super(context);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tucks the banner away (hidden true) or brings it back (hidden false), with the visibility to
     * give it.
     */
    public void setFloatVisible(boolean hidden, int visibility) {
        floatHidden = hidden;
        setVisibility(visibility);
    }

    public boolean isFloatHidden() {
        return floatHidden;
    }
}
