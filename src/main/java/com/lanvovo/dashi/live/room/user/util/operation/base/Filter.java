/*
 * One pruning step for an operation menu: appliesTo decides by role whether it runs, and filter
 * prunes and returns the id-keyed map.
 */
package com.lanvovo.dashi.live.room.user.util.operation.base;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;

public interface Filter {
    LinkedHashMap<Integer, OperationModel> filter(UserRoleState state, LinkedHashMap<Integer, OperationModel> operations);

    boolean appliesTo(UserRoleEnum role);
}
