package com.lanvovo.dashi.live.room.ui.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * A room tip with one confirm button, placed where setGravity says (centred by default);
 * showDialog emits a Listener telling whether it was closed by its button.
 */
public class RoomTipDialog extends ConfirmDialog2 {

    public static class Listener {
        private final boolean confirmed;

        public Listener(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public boolean isConfirmed() {
            return confirmed;
        }
    }

    private int gravity = Gravity.CENTER;
    private CharSequence confirmText;

    public RoomTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyGravity();
    }

    private void applyGravity() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }

    public RoomTipDialog showConfirm(CharSequence title, CharSequence content, CharSequence confirm) {
        setTitleText(title);
        setContentText(content);
        confirmText = confirm;
        return this;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        if (confirmText != null) {
            ((TextView) view.findViewById(R.id.confirm)).setText(confirmText);
        }
        applyGravity();
    }

    /**
     * Shows the tip; emits once when it closes, confirmed when its button closed it.
     */
    public Observable<Listener> showDialog() {
        return Observable.create(emitter -> {
            final boolean[] confirmed = {false};
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    confirmed[0] = true;
                }

                @Override
                public void onCancel() {
                }
            });
            setOnDismissListener(d -> {
                emitter.onNext(new Listener(confirmed[0]));
                emitter.onComplete();
            });
            show();
        });
    }
}
