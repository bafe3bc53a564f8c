package com.lanvovo.dashi.live.room.user.util.operation.base;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.List;

/**
 * The operations offered for one user, as a factory picked them for the viewer's role.
 */
public interface OperationGenerator extends OperationProvider {

    /**
     * The operations to show.
     */
    default List<OperationModel> build() {
        return getOperations();
    }
}
