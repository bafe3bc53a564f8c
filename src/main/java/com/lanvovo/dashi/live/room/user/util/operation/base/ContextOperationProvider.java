/*
 * Base for providers that build localized operation entries from an Android Context. getOperations
 * asks the subclass for a list through buildOperations, collapses it into an ordered map keyed by
 * operation id with toOperationMap, and passes that map to filterOperations, which subclasses must
 * supply.
 */
package com.lanvovo.dashi.live.room.user.util.operation.base;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class ContextOperationProvider implements OperationProvider {

    private Context context;

    public ContextOperationProvider(Context context) {
        this.context = context;
    }

    public String formatString(int res, Object... params) {
        return context.getResources().getString(res, params);
    }

    public Context getContext() {
        return context;
    }

    public String getString(int res) {
        return context.getResources().getString(res);
    }

    protected LinkedHashMap<Integer, OperationModel> toOperationMap(List<OperationModel> operations) {
        // List.remove(Object) drops only the first null and changes the caller's list, so the null
        // check in the loop still guards against any further nulls.
        operations.remove(null);
        LinkedHashMap<Integer, OperationModel> result = new LinkedHashMap<>();
        for (OperationModel op : operations) {
            if(op == null) {
                continue;
            }
            // A repeated id keeps the position of its first entry but takes the later model.
            result.put(op.getOperationId(), op);
        }
        return result;
    }

    protected abstract List<OperationModel> buildOperations(Context context);

    @Override
    public List<OperationModel> getOperations() {
        return filterOperations(toOperationMap(buildOperations(context)));
    }
}
