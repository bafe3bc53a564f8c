/*
 * Chooses the operation provider for a user dialog from the roles involved. The checks run in a
 * fixed order: target is a teacher, current user is a teacher, current user is an admin, then user
 * app. If none matches, an empty provider is returned. The first check wins, so a teacher target
 * gets TeacherOperationProvider even when the current user is a teacher or an admin.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation_im_user;

import android.content.Context;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatOperationState;
import com.lanvovo.dashi.live.room.user.util.operation.OperationFactory;
import com.lanvovo.dashi.live.room.user.util.operation.base.EmptyOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.TeacherOperationProvider;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

/**
 * 按当前用户的角色选择操作项的提供者
 */
public class ImUserOperationFactory implements OperationFactory<SeatOperationState> {
    private Context context;

    public ImUserOperationFactory(Context context) {
        this.context = context;
    }

    @Override
    public OperationProvider create(UserRoleState currentUserState, UserRoleState targetUserState, SeatOperationState otherParams) {
        UserRoleEnum currentRole = currentUserState.getRole();
        // Example: an admin opening a teacher's dialog gets the teacher provider, because this
        // branch runs before the admin check.
        if (otherParams.isTargetTeacher()) {
            return new TeacherOperationProvider(context, targetUserState, otherParams);
        } else if (UserRoleEnum.TEACHER == currentRole) {
            // 当前用户是老师
            return new ImUserOperationDialog(context, targetUserState, otherParams);
        } else if (currentUserState.isAdmin()) {
            // 当前用户是管理员
            return new ImUserOperationProvider(context, targetUserState, otherParams);
        } else if (AppConfig.getInstance().isUserApp()) {
            // Ordinary viewers in the user app get the reduced list, at most follow and the user's
            // home page.
            return new ImUserOperations(context, targetUserState, otherParams);
        } else {
            // Covers the case where no role matches.
            return new EmptyOperationProvider();
        }
    }
}
