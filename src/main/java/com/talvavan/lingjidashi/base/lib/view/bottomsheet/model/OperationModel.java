package com.talvavan.lingjidashi.base.lib.view.bottomsheet.model;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;

import java.io.Serializable;

/**
 * One option of a bottom operation sheet: its text, the id its tap reports, and optionally the
 * colour resource of its text (0 for the sheet's default).
 */
public class OperationModel implements Serializable {
    private final String operationName;
    private final int operationId;
    @ColorRes
    private final int operationNameTextId;

    public OperationModel(String operationName, @IdRes int operationId) {
        this(operationName, operationId, 0);
    }

    public OperationModel(String operationName, @IdRes int operationId, @ColorRes int operationNameTextId) {
        this.operationName = operationName;
        this.operationId = operationId;
        this.operationNameTextId = operationNameTextId;
    }

    public String getOperationName() {
        return operationName;
    }

    public int getOperationId() {
        return operationId;
    }

    @ColorRes
    public int getOperationNameTextId() {
        return operationNameTextId;
    }
}
