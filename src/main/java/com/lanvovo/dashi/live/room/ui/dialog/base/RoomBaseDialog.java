package com.lanvovo.dashi.live.room.ui.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * A room notice with a picture above its title, a message and one button; onButtonClick emits
 * once the button is pressed.
 */
public class RoomBaseDialog extends ConfirmDialog2 {

    /**
     * The button of the dialog was pressed.
     */
    public static class Callback {
    }

    @DrawableRes
    private int iconRes;
    private CharSequence buttonText;

    public RoomBaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public RoomBaseDialog showDialog(@DrawableRes int iconRes, CharSequence title, CharSequence content, CharSequence button) {
        this.iconRes = iconRes;
        this.buttonText = button;
        setTitleText(title);
        setContentText(content);
        return this;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        if (buttonText != null) {
            ((TextView) view.findViewById(R.id.confirm)).setText(buttonText);
        }
        if (iconRes != 0) {
            ((TextView) view.findViewById(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
    }

    /**
     * Shows the dialog; emits when its button is pressed and ends when it closes.
     */
    public Observable<Callback> onButtonClick() {
        return Observable.create(emitter -> {
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    emitter.onNext(new Callback());
                }

                @Override
                public void onCancel() {
                }
            });
            setOnDismissListener(d -> emitter.onComplete());
            show();
        });
    }
}
