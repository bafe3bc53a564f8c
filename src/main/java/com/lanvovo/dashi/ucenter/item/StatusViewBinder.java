/*
 * Binds a StatusModel list item to three stacked views and shows exactly one of loading, empty or
 * error according to the model's status code. Each holder looks up the three views once, in its
 * constructor. Every bind sets all visibilities and reattaches click listeners. Taps on the empty
 * and error views both call the same OnRetryListener.onRetry, so the host can reload from either
 * state.
 */
package com.lanvovo.dashi.ucenter.item;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.StatusModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class StatusViewBinder extends ItemViewBinder<StatusModel, StatusViewBinder.ViewHolder> {

    /**
     * May be null; both click handlers check it first, so a binder built without a listener
     * ignores taps.
     */
    private OnRetryListener retryListener;

    public interface OnRetryListener{
         void onRetry();
    }

    public StatusViewBinder(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View     view = layoutInflater.inflate(R.layout.ucenter_status_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull StatusModel statusModel) {
        // Every branch sets all three visibilities because holders are recycled: a holder last
        // bound as error must hide its error view when rebound as loading. Example: status 3 falls
        // to the else branch and shows the error view.
        int status = statusModel.getStatus();

        // 1: loading, 2: empty, anything else: error
        if (status == 1) {
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setVisibility(View.GONE);
            viewHolder.errorView.setVisibility(View.GONE);
        } else if (status == 2) {
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            viewHolder.errorView.setVisibility(View.GONE);
        } else {
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.GONE);
            viewHolder.errorView.setVisibility(View.VISIBLE);
        }

        // Setting a click listener replaces the previous one, so a recycled holder keeps a single
        // listener. The loading view is given none here.
        viewHolder.emptyView.setOnClickListener(v->{
            onRetryFirstClick(v);
        });

        viewHolder.errorView.setOnClickListener(s->{
            onRetrySecondClick(s);
        });


    }

    private void onRetryFirstClick(View view){
        if (retryListener != null){
            retryListener.onRetry();
        }
    }

    private void onRetrySecondClick(View view){

        if (retryListener != null){
            retryListener.onRetry();
        }
    }





    static class ViewHolder extends RViewHolder {

        private View loadingView;
        private View emptyView;
        private View errorView;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            loadingView = findView(R.id.loading_view);
            emptyView = findView(R.id.empty_view);
            errorView = findView(R.id.error_view);

        }
    }
}
