/*
 * Turns the dialog's date-set events into an RxJava stream of LunarDataTimePickInfo. Subscribing
 * on the main thread installs a Listener as the dialog's date-set listener and also hands it to
 * the observer as its Disposable. Each picker confirmation then emits one info object until
 * disposal clears the dialog's listener. As an InitialValueObservable, it also emits a snapshot
 * read from the picker, so the dialog's view must already be built when subscribing.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import oms.mmc.widget.LunarDateTimeView;

public class LunarDataTimePickChangeObservable extends InitialValueObservable<LunarDataTimePickInfo> {

    private LingJiLunarDataTimeDialog dialog;

    @Override
    protected LunarDataTimePickInfo getInitialValue() {
        return getCurrentValue();
    }

    public LunarDataTimePickChangeObservable(LingJiLunarDataTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void subscribeListener(Observer<? super LunarDataTimePickInfo> observer) {
        // Off the main thread, checkMainThread reports an error to the observer, and no listener
        // is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener();
        listener.setObserver(observer);
        listener.setDialog(dialog);

        // Listener implements OnDateSetListener, so bindListener wraps it in the branch that
        // dismisses the dialog.
        dialog.setDateSetListener(listener);
        observer.onSubscribe(listener);
    }

    /**
     * Snapshot of the picker's type, year, month and day. Hour and date text are not read from the
     * picker and are filled with 0 and "".
     */
    protected LunarDataTimePickInfo getCurrentValue() {
        LunarDateTimeView picker = dialog.getPicker();
        return new LunarDataTimePickInfo(dialog.getPicker(), picker.getType(), picker.getYear(),
                picker.getMonthOfYear(), picker.getDayOfMonth(), 0, "");
    }

    /**
     * Serves one subscription as both the dialog's callback and the observer's Disposable.
     */
    static final class Listener extends MainThreadDisposable implements LunarDateTimeView.OnDateSetListener {

        private Observer<? super LunarDataTimePickInfo> observer;

        private LingJiLunarDataTimeDialog dialog;

        public void setDialog(LingJiLunarDataTimeDialog dialog) {
            this.dialog = dialog;
        }

        public void setObserver(Observer<? super LunarDataTimePickInfo> observer) {
            this.observer = observer;
        }

        @Override
        public void onDateSet(LunarDateTimeView lunarDateTimeView, int type, int year, int month, int day, int time, String lunar) {
            // Events that arrive after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(new LunarDataTimePickInfo(lunarDateTimeView, type, year, month, day, time, lunar));
            }
        }

        @Override
        protected void onDispose() {
            // Clears the dialog's stored listener so the dialog no longer refers to this disposed
            // one.
            if (dialog != null) {
                dialog.setDateSetListener((LunarDateTimeView.onBaseDateSetListener) null);
            }
        }
    }
}
