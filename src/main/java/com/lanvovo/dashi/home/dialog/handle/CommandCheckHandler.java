/*
 * Reads the text from BaseHelper.getPendingText, takes the first #TZ...# token and sends it to
 * DailyActivityApi.queryCommand, then hands control to the next handler without waiting for the
 * answer. When a response arrives, it either opens a CommandConfirmDialog, whose confirm button
 * routes the command's action through the HomeService at "/homes/main", or routes a non-empty
 * action at once. A successful response with data also overwrites the clipboard with empty text.
 * The dialog field is shared by show, showCommandDialog and dispatchCommand, and it is checked
 * before a new dialog is made.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.CommandConfirmDialog;
import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.BaseHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;

public class CommandCheckHandler extends DialogHandler {

    private static final String TAG = "PasswordDialogCheck";

    /**
     * Holds the last confirm dialog that was created. dispatchCommand dismisses it, and it is
     * always set here before its own confirm listener can fire.
     */
    private CommandConfirmDialog dialog;

    @Override
    public void show(FragmentActivity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }

        // While a confirm dialog is open, this call stops here and passToNext is not reached.
        if (isDialogShowing(dialog)) {
            return;
        }

        String pendingText = BaseHelper.getPendingText();
        if (!TextUtils.isEmpty(pendingText)) {
            // Look for a command token of the form #TZ...#
            Pattern r = Pattern.compile("#TZ([^>]+?)#");
            // The lazy group takes the shortest run of non-'>' characters that ends in a '#'. For
            // "see #TZab12# and #TZcd#", find() stops at "#TZab12#", and group() returns it with
            // both '#' marks, so the marks are sent as well.
            Matcher m = r.matcher(pendingText);
            if (m.find()) {
                String pwd = m.group();
                // Only the first match is queried, and the query runs asynchronously.
                checkCommand(activity, pwd);
            }
        }

        // This runs whether or not a token was found and before the query returns, so the next
        // handler can start while the command response is still pending.
        passToNext(activity);
    }

    /**
     * Composes the query with RxSchedulerUtil.io() and binds it to the activity with
     * RxLifecycleUtil.bind. Responses go to handleResponse, and errors go to ignoreError.
     */
    private void checkCommand(final FragmentActivity activity, final String pwd) {
        DailyActivityApi.queryCommand(activity, TAG, pwd)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bind(activity))
                .subscribe(new Consumer<HttpModel<CommandModel>>() {
                    @Override
                    public void accept(HttpModel<CommandModel> model) throws Exception {
                        handleResponse(activity, model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreError(throwable);
                    }
                });
    }

    /**
     * Builds a new dialog for each popup response unless one is still open. Confirming passes the
     * same model to dispatchCommand.
     */
    private void showCommandDialog(final FragmentActivity activity, final CommandModel data) {
        if (isDialogShowing(dialog)) {
            return;
        }

        dialog = new CommandConfirmDialog(activity, activity);
        dialog.bind(data, new CommandConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dispatchCommand(data);
            }
        });
        dialog.show();
    }

    /**
     * The activity is checked again because it may have become invalid while the request was in
     * flight. hideTip runs for every response, including failed ones.
     */
    private void handleResponse(FragmentActivity activity, HttpModel<CommandModel> model) throws Exception {
        if (isActivityInvalid(activity)) {
            return;
        }

        BaseHelper.hideTip("");

        boolean isSuccess = model.success() && model.getData() != null;

        if (isSuccess && model.getData() != null) {
            // When the popup flag is set, the action runs only after the user confirms. Otherwise
            // a non-empty action is routed at once, and an empty action does nothing.
            if (model.getData().isPopup()) {
                showCommandDialog(activity, model.getData());
            } else if (!TextUtils.isEmpty(model.getData().getAction())) {
                HomeService homeRouter = (HomeService) Router.getService("/homes/main");
                if (homeRouter != null) {
                    homeRouter.msgHandle(model.getData().getAction(), model.getData().getActionContent().toString());
                }
            }

            // The clipboard is cleared for any successful response with data, popup or not. A
            // failed or empty response leaves the clipboard unchanged.
            ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                manager.setPrimaryClip(ClipData.newPlainText(null, ""));
            }
        }
    }

    /**
     * dialog is non-null here because only the listener bound in showCommandDialog calls this
     * method. The dialog is dismissed before the action is routed.
     */
    private void dispatchCommand(CommandModel model) {
        dialog.dismiss();

        HomeService homeRouter = (HomeService) Router.getService("/homes/main");
        if (homeRouter != null) {
            homeRouter.msgHandle(model.getAction(), model.getActionContent().toString());
        }
    }

    /**
     * The body is empty, so query errors leave no trace. passToNext has already run in show, so
     * the chain is not held up.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }
}
