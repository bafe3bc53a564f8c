/*
 * Looks for a command wrapped in '#' characters in the first clipboard item and asks the server
 * whether it is valid. A valid command clears the clipboard and shows a confirm dialog. Confirming
 * it forwards the command's action and content to HomeService. show2 reads the clipboard and
 * stores the manager in a field, and checkCommand's callback reuses it to clear the clip. Missing
 * clipboard text, no match, a failed or empty response, or a request error all lead to showNext,
 * unless the activity is invalid.
 */
package com.lanvovo.dashi.home.dialog.chain;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.CommandConfirmDialog;
import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;

public class CommandDialog extends DialogStep {


    private static final String CHECK_TAG = "CommandDialogCheck";

    /**
     * Set in show2 and read later in the async response callback, so it must be assigned before
     * checkCommand runs; the callback null-checks it.
     */
    private ClipboardManager clipboardManager;

    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String content;
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            // Only the first item of the primary clip is inspected; other items are ignored.
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            if (item != null && item.getText() != null) {
                content = String.valueOf(item.getText());
                if (!TextUtils.isEmpty(content)) {
                    // 口令格式为 #口令#
                    Pattern pattern = Pattern.compile("#([^>]+?)#");
                    // The pattern finds the first '#'-delimited run lazily, and replace strips
                    // every '#' from the match, e.g. "copy #ABC123# now" yields group "#ABC123#"
                    // and command "ABC123". Text without a closing '#' does not match and goes to
                    // showNext.
                    Matcher matcher = pattern.matcher(content);
                    if (matcher.find()) {
                        checkCommand(activity, matcher.group().replace("#", ""));
                        return;
                    }
                }
            }
        }
        showNext(activity);
    }

    private void checkCommand(FragmentActivity activity, String command) {
        DailyActivityApi.queryCommand(activity, CHECK_TAG, command)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<CommandModel>>() {
                    @Override
                    public void accept(HttpModel<CommandModel> commandModelHttpModel) throws Exception {
                        if (isInvalid(activity)) {
                            return;
                        }
                        if (commandModelHttpModel.success() && commandModelHttpModel.getData() != null) {
                            CommandModel model = commandModelHttpModel.getData();
                            // The clipboard is overwritten with an empty plain-text clip, so a
                            // later run of show2 will not find and query the same command again.
                            if (clipboardManager != null) {
                                ClipData clipData = ClipData.newPlainText(null, "");
                                clipboardManager.setPrimaryClip(clipData);
                            }
                            showCommandDialog(activity, model);
                        } else {
                            showNext(activity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isInvalid(activity)) {
                            return;
                        }
                        showNext(activity);
                    }
                });
    }

    private void showCommandDialog(FragmentActivity activity, final CommandModel model) {
        final CommandConfirmDialog confirmDialog = new CommandConfirmDialog(activity, activity);
        confirmDialog.bind(model, new CommandConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                HomeService service = (HomeService) RouterUtils.navigate("/homes/main");
                if (service != null) {
                    // The action content is converted with toString before being handed to
                    // HomeService; the router lookup may return null, in which case confirming
                    // only dismisses the dialog.
                    service.msgHandle(model.getAction(), model.getActionContent().toString());
                }
            }
        });
        confirmDialog.show();
    }
}
