package com.lanvovo.dashi.service.association_enter;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the fans-group entry module (/associations_enter/main).
 */
public interface AssociationEnterService extends IProvider {

    /**
     * Reports that the user shared a room of the fans group (a group task), bound to owner.
     */
    void shareActionCommit(String tag, String groupId, LifecycleOwner owner);
}
