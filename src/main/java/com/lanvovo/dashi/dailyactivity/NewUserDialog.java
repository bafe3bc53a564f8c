package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.dailyactivity.model.NewUserStateModel;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;
import com.talvavan.lingjidashi.base.lib.view.callback.DismissCallback;

import java.util.List;

import mmc.image.ImageLoader;

/**
 * The gifts a new user gets, listed in a dialog; the button (or closing) dismisses it, and the
 * dismiss callback is told.
 */
public class NewUserDialog extends LifecycleBaseDialog {

    private final List<NewUserStateModel.GiftModel> gifts;
    private DismissCallback dismissCallback;

    public NewUserDialog(@NonNull Context context, LifecycleOwner owner, List<NewUserStateModel.GiftModel> gifts) {
        super(context, owner);
        this.gifts = gifts;
        setOnDismissListener(dialog -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
    }

    public void setOnDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dailyactivity_new_user_dialog;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        LinearLayout giftList = view.findViewById(R.id.gift_list);
        giftList.removeAllViews();
        if (gifts != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (NewUserStateModel.GiftModel gift : gifts) {
                if (gift == null) {
                    continue;
                }
                View row = inflater.inflate(R.layout.dailyactivity_new_user_gift_item, giftList, false);
                ImageLoader.getInstance().load(getContext(), gift.getImage(), (ImageView) row.findViewById(R.id.gift_image), 0);
                ((TextView) row.findViewById(R.id.gift_title)).setText(gift.getTitle());
                giftList.addView(row);
            }
        }
        view.findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
    }
}
