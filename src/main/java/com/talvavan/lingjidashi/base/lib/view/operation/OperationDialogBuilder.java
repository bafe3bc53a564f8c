package com.talvavan.lingjidashi.base.lib.view.operation;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A bottom sheet listing operations, with a cancel row; the stream it gives emits the operation
 * tapped, or completes empty when the sheet closes without one.
 */
public class OperationDialogBuilder {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final List<OperationModel> operations = new ArrayList<>();

    public OperationDialogBuilder(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public OperationDialogBuilder setOperations(List<OperationModel> operations) {
        this.operations.clear();
        if (operations != null) {
            this.operations.addAll(operations);
        }
        return this;
    }

    public OperationDialogBuilder setOperation(List<OperationModel> operations) {
        return setOperations(operations);
    }

    public OperationDialogBuilder setOperation(OperationModel operation) {
        this.operations.clear();
        if (operation != null) {
            this.operations.add(operation);
        }
        return this;
    }

    /** Shows the sheet when subscribed. */
    public Observable<OperationModel> observe() {
        return Observable.create(emitter -> {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            int height = (int) (50 * context.getResources().getDisplayMetrics().density);
            for (OperationModel operation : operations) {
                TextView item = createRow(operation.getOperationName(),
                        operation.getOperationNameTextId() != 0
                                ? ContextCompat.getColor(context, operation.getOperationNameTextId()) : 0xFF333333);
                item.setOnClickListener(v -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(operation);
                        emitter.onComplete();
                    }
                    dialog.dismiss();
                });
                root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            TextView cancel = createRow(context.getString(R.string.base_cancel), 0xFF999999);
            cancel.setOnClickListener(v -> dialog.dismiss());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            root.addView(cancel, lp);
            dialog.setContentView(root);
            dialog.setOnDismissListener(d -> {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            });
            LifecycleEventObserver closer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss();
                }
            };
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(closer);
            }
            emitter.setCancellable(() -> {
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().removeObserver(closer);
                }
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    public Observable<OperationModel> build() {
        return observe();
    }

    private TextView createRow(CharSequence text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return row;
    }
}
