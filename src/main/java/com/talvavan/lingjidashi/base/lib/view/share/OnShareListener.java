package com.talvavan.lingjidashi.base.lib.view.share;

import com.lanvovo.dashi.share.api.Platform;

/**
 * Told the platform a share went to once the platform's app took it.
 */
public interface OnShareListener {

    void onShare(Platform platform);
}
