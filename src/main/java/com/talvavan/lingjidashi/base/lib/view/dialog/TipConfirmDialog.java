package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * A tip whose content may be styled text, placed by setContentGravity; the cancel button can be
 * hidden so that only the confirm button remains.
 */
public class TipConfirmDialog extends BaseTipDialog {

    private int contentGravity = -1;
    private boolean cancelHidden;

    public TipConfirmDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setContent(CharSequence content) {
        setContentText(content);
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    public void hideCancel() {
        this.cancelHidden = true;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        if (contentGravity != -1) {
            ((TextView) view.findViewById(R.id.content)).setGravity(contentGravity);
        }
        if (cancelHidden) {
            view.findViewById(R.id.cancel).setVisibility(View.GONE);
        }
    }
}
