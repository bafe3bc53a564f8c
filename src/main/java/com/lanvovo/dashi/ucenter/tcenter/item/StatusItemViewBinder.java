/*
 * Binds a single status row that shows exactly one of a loading, error or empty view, chosen by
 * the StatusModel's status. Taps on the empty or error view both call the ActionListener's
 * onAction when a listener is present. No listener is set here on the loading view.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;
import com.lanvovo.dashi.ucenter.model.StatusModel;

public class StatusItemViewBinder extends ItemViewBinder<StatusModel, StatusItemViewBinder.StatusViewHolder> {

    /**
     * Looks up the three state views once when the holder is created, so each bind only changes
     * their visibility.
     */
    static class StatusViewHolder extends RViewHolder {

        private View loadingView;
        private View emptyView;
        private View errorView;

        StatusViewHolder(View view) {
            super(view.getContext(), view);
            loadingView = getView(R.id.loading_view);
            emptyView = getView(R.id.empty_view);
            errorView = getView(R.id.error_view);
        }
    }

    private ActionListener listener;

    public interface ActionListener {
        void onAction();
    }

    public StatusItemViewBinder(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Set only by the two-argument constructor. The view chosen in onBindViewHolder comes from the
     * model's status, held in a local variable of the same name.
     */
    private int status;

    public StatusItemViewBinder(int status, ActionListener listener) {
        this.status = status;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected StatusViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_status_item, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull StatusViewHolder holder, @NonNull StatusModel item) {

        // 1：加载中，2：出错，其他：空
        int status = item.getStatus();
        if (status == 1) {
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.emptyView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.loadingView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.VISIBLE);
        } else {
            holder.loadingView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.errorView.setVisibility(View.GONE);
        }

        // Listeners are reset on every bind. The two handlers differ only in name and make the
        // same null-checked call.
        holder.emptyView.setOnClickListener(this::onSecondaryClick);
        holder.errorView.setOnClickListener(this::onPrimaryClick);
    }

    private void onPrimaryClick(View view) {
        // The listener may be null if the binder was built with one, and then the tap does
        // nothing.
        if (listener != null) {
            listener.onAction();
        }
    }

    private void onSecondaryClick(View view) {
        if (listener != null) {
            listener.onAction();
        }
    }

}
