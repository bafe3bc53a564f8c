/*
 * Renders a "see more evaluations" row whose tap leads to a teacher's home page. Each bind
 * subscribes to clicks on the whole row and drops taps while the answer service is null or the
 * model has no teacher uid. It then notifies the optional click listener and asks AnswerService to
 * open that teacher's home. The service field is filled from outside by the matching ARouter
 * injector class.
 */
package com.lanvovo.dashi.ucenter.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.ucenter.model.SeeMoreEvaluateViewBinderModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class SeeMoreEvaluateViewBinder extends RItemViewBinder {

    private LifecycleOwner lifecycleOwner;

    /**
     * Optional: when it is null, taps still navigate, but no one is notified.
     */
    private View.OnClickListener clickListener;

    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;

    public SeeMoreEvaluateViewBinder(LifecycleOwner lifecycleOwner, View.OnClickListener clickListener) {
        this.lifecycleOwner = lifecycleOwner;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindSeeMore((ViewHolder) holder, (SeeMoreEvaluateViewBinderModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(com.lanvovo.dashi.ucenter.R.layout.ucenter_teacher_see_more_evaluate_item, parent, false));
    }

    protected void bindSeeMore(@NonNull ViewHolder holder, @NonNull SeeMoreEvaluateViewBinderModel model) {
        // Drops the subscription left from this recycled holder's previous bind, so the handler
        // that captured the earlier model is no longer active.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxUtil.clicks(holder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Checked on each tap, not at bind time, so a service assigned after
                        // binding is still picked up.
                        return mAnswerService != null && !TextUtils.isEmpty(model.getTeacherUid());
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return model.getTeacherUid();
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String teacherUid) throws Exception {
                        // The listener runs before navigation and receives the row view, not the
                        // teacher uid.
                        if (clickListener != null) {
                            clickListener.onClick(holder.itemView);
                        }
                        mAnswerService.toTeacherHome(teacherUid);
                    }
                });
    }


    protected static class ViewHolder extends RViewHolder {
        Disposable clickDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
