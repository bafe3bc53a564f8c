package com.lanvovo.dashi.live.room.user.util.operation;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationProvider;

/**
 * Picks the provider of the operations the current user may use on a target user.
 */
public interface OperationFactory<T extends OperationCondition> {

    OperationProvider create(UserRoleState currentUserState, UserRoleState targetUserState, T otherParams);
}
