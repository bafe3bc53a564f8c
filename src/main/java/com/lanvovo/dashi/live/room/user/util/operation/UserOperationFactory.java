/*
 * Chooses the operation-panel generator from the viewer's role. A teacher gets a
 * RoomUserOperationGenerator, any other enabled viewer gets a UserOperationGenerator, and everyone
 * else gets an EmptyOperationProvider. Both real generators receive the application context, the
 * target's role state and the condition.
 */
package com.lanvovo.dashi.live.room.user.util.operation;

import android.content.Context;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.base.EmptyOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationGenerator;
import com.lanvovo.dashi.live.room.user.util.operation.generator.impl.RoomUserOperationGenerator;
import com.lanvovo.dashi.live.room.user.util.operation.generator.impl.UserOperationGenerator;

/**
 * 用户列表工具：根据角色生成操作面板生成器
 */
public class UserOperationFactory implements OperationProvider<OperationCondition> {

    private final Context context;

    public UserOperationFactory(Context context) {
        // Stores the application context, so the factory keeps no reference to a short-lived
        // context passed in. The argument must not be null.
        this.context = context.getApplicationContext();
    }

    @Override
    public OperationGenerator createProvider(UserRoleState me,
                                             UserRoleState operationType,
                                             OperationCondition condition) {
        // The teacher check runs first, so a teacher gets the room generator even when
        // me.isEnabled() is false. me must not be null.
        if (UserRoleEnum.TEACHER == me.getRole()) {
            return new RoomUserOperationGenerator(context, operationType, condition);
        } else if (me.isEnabled()) {
            return new UserOperationGenerator(context, operationType, condition);
        }
        // Reached by a non-teacher whose state is not enabled.
        return new EmptyOperationProvider();
    }

    /**
     * The operations the viewer (me) may use on the target user; build() gives the list.
     */
    public OperationGenerator createOperations(UserRoleState me,
                                               UserRoleState target,
                                               OperationCondition condition) {
        // Adds no logic of its own, so both entry points always return the same kind of generator.
        return createProvider(me, target, condition);
    }
}
