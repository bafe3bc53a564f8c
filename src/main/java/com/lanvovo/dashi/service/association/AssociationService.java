package com.lanvovo.dashi.service.association;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the associations (fans groups) module (/associations/main).
 */
public interface AssociationService extends IProvider {

    /**
     * Opens the chat room of a fans group the user has joined.
     */
    void routerFansGroupChatRoom(String groupId, String imGroupId);
}
