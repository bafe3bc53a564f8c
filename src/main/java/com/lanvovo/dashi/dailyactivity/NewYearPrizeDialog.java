/*
 * Shows the reward dialog for the new-year number activity. It inflates its own layout and binds
 * three text views in onBindView. setData fills in the user's number and coin amount from a result
 * model and forwards taps on the confirm button to a listener. It works only after onBindView has
 * found those views.
 */
package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.dailyactivity.model.NewYearPrizeResultModel;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;

/**
 * 新年送数字活动领取奖励弹窗
 */
public class NewYearPrizeDialog extends LifecycleBaseDialog {

  public interface OnConfirmListener {
    /**
     * 点击了 确定按钮
     */
    void onConfirm();
  }

  private TextView contentText;

  private TextView configText;

  private TextView confirmButton;

  public NewYearPrizeDialog(@NonNull Context context, LifecycleOwner owner) {
    super(context, owner);

    // Lets a tap outside the dialog close it.
    setCanceledOnTouchOutside(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dailyactivity_newyear_prize;
  }

  @Override
  protected int[] getDialogSize(int parentWidth, int parentHeight) {
    // The width is 83% of the parent, so 1080 px gives 896 px; the height wraps the content.
    return new int[]{(int) ((double) parentWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
  }

  @Override
  public void onBindView(View itemView) {
    contentText = itemView.findViewById(R.id.text);
    configText = itemView.findViewById(R.id.coin);
    confirmButton = itemView.findViewById(R.id.confirm);
  }

  public void setData(NewYearPrizeResultModel prize, final OnConfirmListener listener) {
    Context context = getContext();
    contentText.setText(context.getString(R.string.dailyactivity_newyear_prize_content, prize.getUserNumber()));
    configText.setText(context.getString(R.string.dailyactivity_newyear_prize_coin, prize.getCoin()));
    confirmButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View view) {
        // With a null listener a tap does nothing, and the dialog does not close itself here.
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });
  }
}
