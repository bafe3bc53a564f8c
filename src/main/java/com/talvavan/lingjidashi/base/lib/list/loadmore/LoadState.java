/*
 * Holds the single integer state a footer row shows, one of the codes 1 to 4. The no-argument
 * constructor starts it as loading, and the footer binders read it through getState.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能:状态数据类
 */
public class LoadState {
    public static final int STATE_WAIT = 0x00001;
    public static final int STATE_LOADING = 0x00002;
    public static final int STATE_FAIL = 0x00003;
    public static final int STATE_END = 0x00004;

    /**
     * Source retention means lint can flag ints outside the four constants at call sites. Nothing
     * checks the value at runtime, so setState stores any int.
     */
    @IntDef({STATE_WAIT, STATE_LOADING, STATE_FAIL, STATE_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {}

    /**
     * 默认显示Loading状态
     */
    private int state = STATE_LOADING;

    public int getState() {
        return state;
    }

    public void setState(@StateDef int state) {
        this.state = state;
    }

    public LoadState() {
    }

    public LoadState(@StateDef int state) {
        this.state = state;
    }
}
