package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.R;

import io.reactivex.Observable;

/**
 * The share panel: a bottom sheet listing the platforms to share to. show() emits the one the
 * user picks, or completes empty when the sheet is closed without a pick.
 */
public class ShareTypeSelectorDialog {

    /** A share target. */
    public enum ShareType {
        WE_CHAT(Platform.WE_CHAT, R.string.base_share_we_chat),
        QQ(Platform.QQ, R.string.base_share_qq),
        WEIBO(Platform.WEIBO, R.string.base_share_weibo);

        private final Platform platform;
        private final int labelRes;

        ShareType(Platform platform, int labelRes) {
            this.platform = platform;
            this.labelRes = labelRes;
        }

        public Platform getPlatform() {
            return platform;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }

    /** What the panel shows. */
    public static class ShareConfig {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public ShareTypeSelectorDialog(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public Observable<ShareType> show(ShareConfig config) {
        return Observable.create(emitter -> {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding, padding, padding);
            String title = config == null || TextUtils.isEmpty(config.getTitle())
                    ? context.getString(R.string.base_share_title) : config.getTitle();
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTextColor(0xFF333333);
            root.addView(titleView);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (ShareType type : ShareType.values()) {
                TextView item = new TextView(context);
                item.setText(type.getLabelRes());
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, padding, 0, padding);
                item.setTextColor(0xFF333333);
                item.setOnClickListener(v -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(type);
                        emitter.onComplete();
                    }
                    dialog.dismiss();
                });
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(row);
            TextView cancel = new TextView(context);
            cancel.setText(R.string.base_cancel);
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(0, padding, 0, 0);
            cancel.setTextColor(0xFF999999);
            cancel.setOnClickListener(v -> dialog.dismiss());
            root.addView(cancel);
            dialog.setContentView(root);
            dialog.setOnDismissListener(d -> {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            });
            LifecycleEventObserver closer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss();
                }
            };
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(closer);
            }
            emitter.setCancellable(() -> {
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().removeObserver(closer);
                }
                dialog.dismiss();
            });
            dialog.show();
        });
    }
}
