/*
 * Binds the settings row of a list: it inflates a layout with help, service and setting entries
 * and wires a click handler to each. Help and service clicks are forwarded to the listener given
 * at construction. The setting click is handled here: it records an analytics event through
 * BaseUIHelper, then opens the settings route.
 */
package com.lanvovo.dashi.me.main.item;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.ItemModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;

import oms.mmc.app.core.BaseUIHelper;

public class SettingViewBinder extends RItemViewBinder<ItemModel, SettingViewBinder.ViewHolder> {

    /**
     * Callbacks for the two entries this binder does not handle itself; the constructor accepts
     * any implementation, or null.
     */
    public interface ISettingEventListener {
        void onHelpClicked();

        void onServiceClicked();
    }

    /**
     * May be null; both forwarding handlers check it first, so those clicks are then ignored.
     */
    private ISettingEventListener eventListener;

    private final BaseUIHelper uiHelper;

    public SettingViewBinder(ISettingEventListener eventListener) {
        this.eventListener = eventListener;
        uiHelper = new BaseUIHelper();
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.me_main_item_setting, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void bind(@NonNull ViewHolder holder, @NonNull ItemModel item) {
        holder.setClickListener(holder.helpView, this::onHelpClick);
        holder.setClickListener(holder.serviceView, this::onServiceClick);
        // The event is logged before navigation, so it is recorded even when the route opens a new
        // screen.
        holder.setClickListener(holder.settingView, v -> {
            uiHelper.onEvent("V100_personal_personal_set_click");
            Router.navigate("/mine/setting");
        });
    }

    private void onHelpClick(View view) {
        if (eventListener != null) {
            eventListener.onHelpClicked();
        }
    }

    private void onServiceClick(View view) {
        if (eventListener != null) {
            eventListener.onServiceClicked();
        }
    }

    /**
     * Looks up the three entry views once per inflated row, so bind only has to attach listeners.
     */
    static class ViewHolder extends RViewHolder {
        private TextView helpView;
        private TextView serviceView;
        private TextView settingView;

        ViewHolder(View root) {
            super(root.getContext(), root);
            findViews(root);
        }

        private void findViews(View root) {
            helpView = root.findViewById(R.id.me_item_help);
            serviceView = root.findViewById(R.id.me_item_service);
            settingView = root.findViewById(R.id.me_item_setting);
        }
    }
}
