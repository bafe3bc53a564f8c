package com.lanvovo.dashi.live.room.user.util.operation.base;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Supplies the actions offered for a user, keyed by operation id when filtering.
 */
public interface OperationProvider {
    List<OperationModel> getOperations();

    List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations);

    /**
     * The entries of operations that this provider offers, in its order.
     */
    default List<OperationModel> buildOperationList(LinkedHashMap<Integer, OperationModel> operations) {
        return filterOperations(operations);
    }

    /**
     * The same as buildOperationList, under the name the IM user operations use.
     */
    default List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
        return buildOperationList(operations);
    }
}
