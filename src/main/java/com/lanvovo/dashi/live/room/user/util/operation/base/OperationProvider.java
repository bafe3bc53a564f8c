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
}
