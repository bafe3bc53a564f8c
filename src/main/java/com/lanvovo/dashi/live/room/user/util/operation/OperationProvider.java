/*
 * Declares one factory method that picks an OperationGenerator from the viewer's role state, the
 * target's role state and a condition object of type T.
 */
package com.lanvovo.dashi.live.room.user.util.operation;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationGenerator;

/**
 * Provides a {@link com.lanvovo.dashi.live.room.user.util.operation.base.OperationGenerator}
 */
public interface OperationProvider<T extends OperationCondition> {
    /**
     * me is the acting viewer and operationType is the target's role state.
     */
    OperationGenerator createProvider(UserRoleState me,
                                      UserRoleState operationType,
                                      T condition);
}
