/*
 * Opens a share-target picker dialog and, when the user picks a channel, hands the content to
 * ShareManager for that channel's platform. The subscription to the picker is bound to the
 * activity with bindLifecycle.
 */
package com.lanvovo.dashi.fm.live.player;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.share.callback.ShareCallback;
import com.lanvovo.dashi.share.ShareManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.ShareTypeSelectorDialog;

import io.reactivex.functions.Consumer;

/**
 * desc : 分享助手
 */
public class LiveActionHelper {
    public static void share(final FragmentActivity activity, final String cover, final String introduce, final String title, final String url, final ShareCallback listener) {
        final ShareTypeSelectorDialog umShareAction = new ShareTypeSelectorDialog(activity, activity);
        umShareAction.show(new ShareTypeSelectorDialog.ShareConfig())
                .as(RxLifecycleUtil.<ShareTypeSelectorDialog.ShareType>bindLifecycle(activity))
                .subscribe(new Consumer<ShareTypeSelectorDialog.ShareType>() {
                    @Override
                    public void accept(ShareTypeSelectorDialog.ShareType umChannelOption) throws Exception {
                        // The picked option supplies the platform; the caller's listener is passed
                        // through to ShareManager unchanged.
                        ShareManager
                                .getInstance()
                                .share(activity, cover, introduce, url, title, umChannelOption.getPlatform(), listener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the picker stream only shows a generic failure toast, and
                        // ShareManager is not called.
                        ToastUtil.show(activity, R.string.base_operation_fail);

                    }
                });
    }
}
