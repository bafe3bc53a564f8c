/*
 * Shows the Pro dialog as one step of the home dialog chain. The online config "should_show_pro"
 * and StorageHelper's was-shown flag decide whether it appears. Otherwise control passes to the
 * next step at once. When the dialog is shown, the chain continues only after the user confirms
 * it.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.dialog.ProDialog;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import org.json.JSONObject;

/**
 * 司职描述: Pro弹窗
 */
public class ProStep extends DialogStep {

    private ProDialog proDialog;


    @Override
    public void show2(final FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        boolean shouldShowPro;
        //服务器配置 是否展示pro弹窗，默认展示
        try {
            // A missing or malformed config value, or a missing "enable" key, throws here and
            // falls back to showing the dialog.
            JSONObject shouldShowProJson = new JSONObject(OnlineConfig.getInstance().getParam("should_show_pro",""));
            shouldShowPro = shouldShowProJson.getBoolean("enable");
        } catch (Exception exception) {
            shouldShowPro = true;
        }
        // If this instance's dialog is still visible, the method returns without building another
        // and without calling showNext.
        if (proDialog != null && proDialog.isShowing()) {
            return;
        }

        if (!StorageHelper.wasShown() && shouldShowPro) {
            proDialog = new ProDialog(activity, activity);
            proDialog.build().bindLifecycle(RxLifecycleUtil.bindUntilDestroy(activity))
                    .setOnConfirm(result -> {
                        // Only a confirmed result advances the chain, and any other result leaves
                        // it stopped at this dialog.
                        if (result.isConfirmed()) {
                            showNext(activity);
                        }
                    });
        } else {
            showNext(activity);
        }
    }
}
