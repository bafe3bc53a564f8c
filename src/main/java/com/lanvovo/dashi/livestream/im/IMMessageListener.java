package com.lanvovo.dashi.livestream.im;

import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;

import java.util.List;

/**
 * Hears the IM messages received after the IM login.
 */
public interface IMMessageListener {

    void onNewMessages(List<IMMessageInfoModel> list);
}
