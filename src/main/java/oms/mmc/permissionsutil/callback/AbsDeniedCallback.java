/*
 * Turns a refused permission request into a dialog flow before giving up. onDenied shows an
 * explanation built from the DescriptionWrapper entries: OK asks again for the same permissions,
 * and cancel opens a second dialog that offers the system settings screen. A refusal on the retry
 * skips the explanation and goes straight to that settings dialog. Its cancel button ends the flow
 * in onFinalDenied, while its OK button only opens settings. Subclasses supply onGranted and
 * onFinalDenied.
 */
package oms.mmc.permissionsutil.callback;

import android.app.Activity;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import oms.mmc.permissionsutil.PermissionUtil;
import oms.mmc.permissionsutil.R;
import oms.mmc.permissionsutil.dialog.DeniedDialog;
import oms.mmc.permissionsutil.entity.DescriptionWrapper;
import oms.mmc.permissionsutil.util.Util;

public abstract class AbsDeniedCallback implements IFinalDeniedAfterAction, PermissionCallback {

    private FragmentActivity activity;
    private String title;
    private DescriptionWrapper[] descriptions;

    public AbsDeniedCallback(FragmentActivity activity, DescriptionWrapper... descriptions) {
        this(activity, null, descriptions);
    }

    public AbsDeniedCallback(FragmentActivity activity, String title, DescriptionWrapper... descriptions) {
        this.activity = activity;
        this.title = title;
        this.descriptions = descriptions;
    }

    /**
     * Final, so subclasses cannot replace the explain-then-retry flow; the refused list is passed
     * into both buttons so the retry or the settings dialog covers exactly those permissions.
     */
    @Override
    public final void onDenied(final List<String> permissions) {
        final DeniedDialog dialog = new DeniedDialog(activity);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setContent(buildDescription(descriptions));
        dialog.setOnDialogClickListener(new DeniedDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                dialog.dismiss();
                requestPermissionsAgain(activity, permissions, AbsDeniedCallback.this);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                showSettingDialog(activity, permissions);
            }
        });
        dialog.show();
    }

    private void showSettingDialog(final Activity activity, final List<String> permissions) {
        final DeniedDialog dialog = new DeniedDialog(activity);
        dialog.setTitle(activity.getResources().getString(R.string.md_dialog_go_to_setting_title));
        dialog.setContentText(activity.getResources().getString(R.string.md_dialog_go_to_setting_tip));
        dialog.setOkText(activity.getResources().getString(R.string.md_dialog_go_to_setting));
        dialog.setCancelText(activity.getResources().getString(R.string.md_dialog_cancel));
        dialog.setOnDialogClickListener(new DeniedDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                dialog.dismiss();
                Util.goToSettings(activity);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                onFinalDenied(permissions);
            }
        });
        dialog.show();
    }

    /**
     * Builds one line per wrapper in the form "title：description" and colours only the title; an
     * empty array yields empty text.
     */
    private CharSequence buildDescription(DescriptionWrapper[] descriptionWrappers) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int start = 0;
        for (int i = 0; i < descriptionWrappers.length; i++) {
            DescriptionWrapper descriptionWrapper = descriptionWrappers[i];
            String title = descriptionWrapper.getTitle();
            String description = descriptionWrapper.getDescription();
            sb.append(title);
            // start is the title's offset in the built text. With titles "A" and "D" and
            // descriptions "bc" and "ef", the first span covers 0..1, start then grows by 1 + 2 +
            // 2 = 5, and "D" begins at index 5, after "A：bc\n".
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#37ADA4")), start, start + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("：");
            sb.append(description);
            // 2 = 冒号 + 换行符
            start += title.length() + 2 + description.length();
            if (i != descriptionWrappers.length - 1) {
                sb.append("\n");
            }
        }
        return sb;
    }

    private void requestPermissionsAgain(final FragmentActivity activity, final List<String> permissions,
                                         final AbsDeniedCallback callback) {
        // The list is copied into an array because PermissionUtil.requestPermissions takes
        // String[].
        String[] strings = new String[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            strings[i] = permissions.get(i);
        }
        PermissionUtil.requestPermissions(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A refusal on the retry goes straight to the settings dialog with the newly
                // refused list, not back to onDenied, so the explanation appears only once per
                // flow.
                showSettingDialog(activity, permissions);
            }
        }, strings);
    }
}
