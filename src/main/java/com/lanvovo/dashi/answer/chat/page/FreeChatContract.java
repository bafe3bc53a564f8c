package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * What the free chat page's host fragment drives in its presenter, in this order: initData,
 * getLayoutId (the page's layout), initView with the inflated root, initChatFragment, then
 * onResume, onActivityResult and onBackPressed as they come, and onDestroy.
 */
public interface FreeChatContract {

    void initData(BaseLingJiActivity activity, BaseLingJiFragment fragment, String fragmentTag, String ext);

    int getLayoutId();

    void initView(View rootView);

    void initChatFragment();

    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * True when the presenter took the back press (the page stays).
     */
    boolean onBackPressed();

    void onDestroy();
}
