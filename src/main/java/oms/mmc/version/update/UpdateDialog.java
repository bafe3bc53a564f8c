package oms.mmc.version.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * The new-version dialog: title (the update's description), the new version name, and a confirm
 * button whose text says what it does (update or install). A forced update cannot be cancelled.
 */
public class UpdateDialog {

    private final AlertDialog dialog;

    private UpdateDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String versionName;
        private int guideType;
        private int isMyself;
        private int versionCode;
        private boolean cancelable = true;
        private View.OnClickListener confirmListener;
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The update's reminder type (0 normal, 1 pre-downloaded on WLAN, 2 forced). */
        public Builder setTitle(int guideType) {
            this.guideType = guideType;
            return this;
        }

        /** The confirm button's text. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 1 when the new version is this app itself, 0 for another of the maker's apps. */
        public Builder setMessage(int isMyself) {
            this.isMyself = isMyself;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setVersionName(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The listener gets a null view: the button belongs to the dialog. */
        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public UpdateDialog build() {
            String heading = context.getString(R.string.update_banbengengxin)
                    + (TextUtils.isEmpty(versionName) ? "" : " " + versionName);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(heading)
                    .setMessage(title)
                    .setCancelable(cancelable)
                    .setPositiveButton(TextUtils.isEmpty(message) ? context.getString(R.string.update_lijigengxin) : message,
                            (DialogInterface d, int which) -> {
                                if (confirmListener != null) {
                                    confirmListener.onClick(null);
                                }
                            });
            if (cancelable) {
                builder.setNegativeButton(context.getString(R.string.update_quxiao), (DialogInterface d, int which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(null);
                    }
                });
            }
            return new UpdateDialog(builder.create());
        }
    }
}
