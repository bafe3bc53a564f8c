/*
 * Confirmation dialog that shows a message with cancel and confirm buttons. It is 95% of the
 * screen width and as tall as its content. bindContent reads the message and labels once in
 * onBindView, so callers must set them before the view is created. Clicks on each button come
 * through RxUtil.clicks and stop at destroy. A click dismisses the dialog first and then calls the
 * matching listener if one is set.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ConfirmDialog extends BaseLingJiDialogFragment {

    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;

    private CharSequence message;
    private CharSequence cancelText;
    private CharSequence confirmText;

    private OnClickCancelListener cancelListener;
    private OnClickConfirmListener confirmListener;

    @Override
    protected int[] computeSize(int width, int height) {
        // E.g. a 1080-pixel-wide screen gives 1026 pixels, and the int cast drops any fraction.
        return new int[]{(int) (width * 0.95),ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_dialog;
    }

    @Override
    public void onBindView(View view) {
        findViews(view);
        bindContent();
    }

    private void findViews(View view){
        titleView = view.findViewById(R.id.title);
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
    }

    private void bindContent(){
        // A null message becomes an empty string, which replaces any title text set in the layout.
        titleView.setText(message == null ? "" : message);

        if(!TextUtils.isEmpty(cancelText)){
            confirmView.setText(cancelText);
        }

        // A null or empty confirmText keeps the label defined in the layout.
        if(!TextUtils.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        }

        // bindUntilDestroy ends the subscription when the fragment is destroyed, so the listeners
        // are not held after that.
        RxUtil.clicks(cancelView)
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dismiss call comes before the callback. With a null listener the
                        // click only closes the dialog.
                        dismiss();
                        if(cancelListener != null){
                            cancelListener.onClickCancel();
                        }
                    }
                });

        RxUtil.clicks(confirmView)
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                        if(confirmListener != null){
                            confirmListener.onClickConfirm();
                        }
                    }
                });
    }

    /**
     * Has an effect only if called before onBindView; later calls do not update the displayed
     * title.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * Replaces any earlier listener. The click handler reads the field when the click happens, so
     * the listener can be set even after binding.
     */
    public void setOnClickCancelListener(OnClickCancelListener listener){
        cancelListener = listener;
    }
    public void setOnClickConfirmListener(OnClickConfirmListener listener){
        confirmListener = listener;
    }

    @Override
    public void onViewReady() {

    }

    public interface OnClickCancelListener{
        void onClickCancel();
    }

    public interface OnClickConfirmListener{
        void onClickConfirm();
    }
}
