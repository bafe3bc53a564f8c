package com.lanvovo.dashi.livestream.im;

import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;

import io.reactivex.Observable;

/**
 * The IM messages received after the IM login, as one stream.
 */
public class IMService {

    /**
     * Every message that was received and parsed.
     */
    public Observable<IMMessageInfoModel> getMessageStream() {
        return LiveService2.getInstance().getImEventService().getMessages();
    }
}
