package com.lanvovo.dashi.live.room.ui.component.contract;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.talvavan.lingjidashi.base.lib.listener.callback.DoneCallback;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.talvavan.lingjidashi.base.lib.view.pagelayout.PageLayoutHelper;

/**
 * 直播间主视图（ViewComponent 实现）
 */
public interface IViewComponent extends ViewController {

    void releaseChat();

    void updateMessageCount(int count);

    void observeOpenSvip();

    void showCloseMicTip();

    void addPageItem(PageLayoutHelper.Item intent);

    void showShareDialog();

    void adjustStatusBar();

    void setPageAnchorView(View view);

    void bindPageViews(View view, RecyclerView recyclerView);

    void openChatList();

    void showTarot(String role, String questionId, ApplySeatModel applySeatModel, DoneCallback onTarotSelected);

    void onRecommendGoods(boolean con);

    void onPbTimeUpdate(IMPbTimeUpdateModel model);

    void onPbStateUpdate(IMPbStateUpdateModel model);

    void showRoomInfo(RoomInformationModel roomInfo);

    int getFreeVoiceTime();

    boolean canUseFreeConsult();

    void onMessageVisibleChanged(boolean msg);

    void hideOutContent(boolean hidden);

    String getAvatarUrl();

    void onRewardListChanged(IMRewardListModel model);

    void applyFreeSeat();

    void startFreeGiftHelper();

    void stopFreeGiftHelper();

    void onFreeGiftStateChanged(Boolean show);

    void onHostFollowed(boolean status);
}
