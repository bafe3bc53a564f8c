/*
 * Provider that offers no operations: both methods ignore their input and return a new empty
 * ArrayList, so a caller that adds to the result does not affect later calls.
 */
package com.lanvovo.dashi.live.room.user.util.operation.base;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EmptyOperationProvider implements OperationGenerator {
    private ArrayList<OperationModel> emptyList() {
        return new ArrayList<OperationModel>();
    }

    @Override
    public List<OperationModel> getOperations() {
        return emptyList();
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        return emptyList();
    }
}
