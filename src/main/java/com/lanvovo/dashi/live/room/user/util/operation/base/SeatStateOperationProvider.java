package com.lanvovo.dashi.live.room.user.util.operation.base;

import android.content.Context;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The seat operations' base: builds every operation once (createAllOperations), keys them by id and
 * hands the map to buildOperations, whose default runs filterOperations and then selectOperations.
 * The user state is the seat state the operations are read against; the target state gives the role.
 */
public abstract class SeatStateOperationProvider extends ContextOperationProvider implements OperationGenerator {
    private UserRoleState targetState;
    private OperationCondition userState;

    public SeatStateOperationProvider(Context context, UserRoleState targetState, OperationCondition userState) {
        super(context);
        this.targetState = targetState;
        this.userState = userState;
    }

    public UserRoleEnum getRole() {
        return targetState.getRole();
    }

    public UserRoleState getTargetState() {
        return targetState;
    }

    public OperationCondition getUserState() {
        return userState;
    }

    public String getOperationText(int res) {
        return getString(res);
    }

    protected abstract List<OperationModel> createAllOperations(Context context);

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        return createAllOperations(context);
    }

    @Override
    public List<OperationModel> getOperations() {
        return buildOperations(toOperationMap(buildOperations(getContext())));
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        return selectOperations(operations);
    }

    /**
     * The entries offered, in the map's order; subclasses pick their own.
     */
    public List<OperationModel> selectOperations(LinkedHashMap<Integer, OperationModel> operations) {
        return new ArrayList<>(operations.values());
    }
}
