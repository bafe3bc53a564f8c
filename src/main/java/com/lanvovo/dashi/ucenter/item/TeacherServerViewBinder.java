/*
 * Binds a TeaServiceModel.ListModel service entry to a row showing its name, intro, formatted
 * price and a selected or unselected marker. Taps on the whole row become an Rx stream that emits
 * the bound model and passes it to OnCheckChangeCallback, so the host decides how selection
 * changes and rebinds. The lifecycle owner given to the constructor ends each row's click stream
 * when it is destroyed. The holder keeps the current Disposable, so rebinding a recycled row drops
 * its old stream before starting a new one.
 */
package com.lanvovo.dashi.ucenter.item;

import android.annotation.SuppressLint;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class TeacherServerViewBinder extends RItemViewBinder<TeaServiceModel.ListModel, TeacherServerViewBinder.ViewHolder> {

    public interface OnCheckChangeCallback {
        void onCheckChange(TeaServiceModel.ListModel service);
    }

    /**
     * Used here only to end click subscriptions at destroy; the binder holds this reference for
     * its whole lifetime.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * May be null; the subscriber checks before calling it, so clicks are then ignored.
     */
    private OnCheckChangeCallback checkChangeCallback;

    public TeacherServerViewBinder(LifecycleOwner lifecycleOwner, OnCheckChangeCallback callback) {
        this.lifecycleOwner = lifecycleOwner;
        this.checkChangeCallback = callback;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.ucenter_teacher_service_item, viewGroup, false));
    }

    /**
     * The Disposable returned by subscribe is kept on the holder and disposed on the next bind,
     * or by bindUntilDestroy.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TeaServiceModel.ListModel model) {
        Context context = viewHolder.getContext();
        viewHolder.nameView.setText(model.getName());
        viewHolder.introView.setText(model.getIntro());
        // The price is the format argument of base_money_text, so how it is rendered depends on
        // that string's placeholder.
        viewHolder.priceView.setText(context.getResources().getString(R.string.base_money_text, model.getPrice()));
        // Both branches set an image, so a recycled holder never keeps the previous row's marker;
        // the state shown comes only from model.isSelect().
        if (model.isSelect()) {
            viewHolder.selectView.setImageResource(R.drawable.base_bg_select);
        } else {
            viewHolder.selectView.setImageResource(R.drawable.base_bg_unselect);
        }

        // A click subscription is made on each bind, replacing the holder's previous one, and lasts
        // at most until lifecycleOwner is destroyed.
        // The map swaps the click event for the model captured at this bind.
        if (viewHolder.clickDisposable != null) {
            viewHolder.clickDisposable.dispose();
        }
        viewHolder.clickDisposable = RxUtil.clicks(viewHolder.itemView)
                .map(new Function<Object, TeaServiceModel.ListModel>() {
                    @Override
                    public TeaServiceModel.ListModel apply(Object o) throws Exception {
                        return model;
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<TeaServiceModel.ListModel>() {
                    @Override
                    public void accept(TeaServiceModel.ListModel listModel) throws Exception {
                        // The callback receives the model captured at bind time, not one looked up
                        // by adapter position, so it matches the data this row was last bound
                        // with.
                        if (null != checkChangeCallback) {
                            checkChangeCallback.onCheckChange(listModel);
                        }
                    }
                });
    }

    protected static class ViewHolder extends RViewHolder {

        private final TextView nameView;
        private final TextView introView;
        private final ImageView selectView;
        private final TextView priceView;
        /**
         * Not final: it is null until the first bind and is replaced on each later bind.
         */
        private Disposable clickDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            nameView = findView(R.id.name);
            introView = findView(R.id.intro);
            selectView = findView(R.id.select);
            priceView = findView(R.id.price);
        }
    }
}
