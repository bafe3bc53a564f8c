/*
 * Pull-to-refresh header for the comment module that keeps LRefreshHeader's behaviour and only
 * paints its container with the base_footer_color resource.
 */
package com.lanvovo.dashi.comment.tconsult;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.comment.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

public class EvaluateRefreshHeader extends LRefreshHeader {
    public EvaluateRefreshHeader(Context context) {
        super(context);
        getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.base_footer_color));
    }
}
