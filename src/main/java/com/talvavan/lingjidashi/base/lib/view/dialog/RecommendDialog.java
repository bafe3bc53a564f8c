package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * After a good evaluation: asks the user to recommend the app with a rating in the app market.
 */
public class RecommendDialog extends BaseDialog {

    private final Activity activity;

    public RecommendDialog(@NonNull Activity activity, FragmentActivity lifecycleOwner) {
        super(activity, lifecycleOwner);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_confirm2;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.base_recommend_dialog_title);
        ((TextView) view.findViewById(R.id.content)).setText(R.string.base_recommend_dialog_content);
        TextView confirmView = view.findViewById(R.id.confirm);
        confirmView.setText(R.string.base_recommend_dialog_confirm);
        confirmView.setOnClickListener(v -> {
            openMarket();
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
