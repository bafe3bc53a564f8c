/*
 * Shows a list row holding one underlined tip text, and tapping the tip opens a
 * WhatIsAdvancedServerDialog through the fragment manager passed to the constructor. The click
 * listener is wired once when each holder is created, so rebinding a recycled row never adds a
 * second subscription, and bindData only sets the text. The binder holds both constructor
 * arguments for its whole lifetime and uses them later from the click handler.
 */
package com.lanvovo.dashi.ucenter.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.WhatIsAdvancedServerModel;
import com.lanvovo.dashi.ucenter.view.dialog.WhatIsAdvancedServerDialog;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;

public class WhatIsAdvancedServerViewBinder extends RItemViewBinder<WhatIsAdvancedServerModel, WhatIsAdvancedServerViewBinder.ViewHolder> {
    private LifecycleOwner lifecycleOwner;
    private FragmentManager fragmentManager;

    public WhatIsAdvancedServerViewBinder(LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the list, not the inflater, adds the row view to
        // the parent.
        ViewHolder holder = new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.ucenter_teacher_what_is_advanced_server_item, parent, false));
        // One click subscription per holder, made when the holder is created. It is tied to
        // lifecycleOwner, not to row recycling.
        RxUtil.clicks(holder.tipView)
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(v -> {
                    // A new dialog instance is created on each click, and the class's simple name
                    // serves as the fragment tag.
                    WhatIsAdvancedServerDialog dialog = new WhatIsAdvancedServerDialog();
                    dialog.show(fragmentManager, WhatIsAdvancedServerDialog.class.getSimpleName());
                });
        return holder;
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull WhatIsAdvancedServerModel item) {
        // The item's fields are never read, so every row shows the same string resource, looked up
        // through the holder's context so it follows the current locale.
        String tip = holder.getContext().getResources().getString(R.string.ucenter_teacher_what_is_advanced_server);
        SpannableUtil.underline(holder.tipView, tip, tip);
    }

    protected static class ViewHolder extends RViewHolder {
        private final TextView tipView;

        public ViewHolder(Context context, View view) {
            super(context, view);

            // The inflated layout must contain a TextView with id tip, or the cast or later use
            // fails.
            tipView = (TextView) findViewById(R.id.tip);
        }
    }
}
