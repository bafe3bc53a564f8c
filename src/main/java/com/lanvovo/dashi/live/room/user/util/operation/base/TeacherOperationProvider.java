package com.lanvovo.dashi.live.room.user.util.operation.base;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The operations on the room's teacher: follow (or, once followed, following) and the teacher's
 * home page.
 */
public class TeacherOperationProvider extends FilteredOperationProvider {

    public TeacherOperationProvider(Context context, UserRoleState userState, OperationCondition condition) {
        super(context, userState, condition);
    }

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        Resources rs = context.getResources();
        List<OperationModel> result = new ArrayList<>();
        result.add(new OperationModel(rs.getString(R.string.live_room_follow), R.id.live_room_follow));
        result.add(new OperationModel(rs.getString(R.string.live_room_following), R.id.live_room_following));
        result.add(new OperationModel(rs.getString(R.string.live_room_user_seat_up_operation_user_home), R.id.live_room_watch_home));
        return result;
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        FilterChain chain = new FilterChain(getUserState());
        chain.add(new ProfileFilter());
        return new ArrayList<>(chain.filter(operations).values());
    }
}
