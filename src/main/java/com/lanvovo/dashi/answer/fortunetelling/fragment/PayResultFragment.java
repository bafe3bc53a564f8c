/*
 * Shows the payment success screen. The top bar's back view closes the host activity, and the
 * order button routes to the order list for either a regular question or a fast test. The step
 * view is then marked at step 1. Which order list opens depends on a boolean that initData reads
 * from the fragment arguments.
 */
package com.lanvovo.dashi.answer.fortunetelling.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.LoadingHelper;
import com.talvavan.lingjidashi.base.lib.view.StepView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import oms.mmc.view.TextViewHelper;

/**
 * 快速测试支付结果页面.
 */
public class PayResultFragment extends BaseLingJiFragment {

  private StepView stepView;
  private boolean fromNormalQuestion;

  private AnswerService answerService;

  public static PayResultFragment newInstance(Bundle bundle) {
    PayResultFragment payResultFragment = new PayResultFragment();
    payResultFragment.setArguments(bundle);
    return payResultFragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.answer_ask_fast_test_payresult;
  }

  @Override
  public void initData() {
    super.initData();
    // The service comes from the router by path; the order click checks it for null, so without it
    // the button does nothing.
    answerService = (AnswerService) RouterUtils.navigate("/answers/main");
    // Bundle.getBoolean returns false when the key is absent, so arguments without this flag lead
    // to the FAST order list.
    fromNormalQuestion = getArguments().getBoolean("extra_from_normal_question");

  }

  @Override
  public void onBindView(View view) {
    TopBar topBar = findViewById(R.id.top_bar);
    topBar.setTitle(R.string.base_pay_success);
    // The null check covers a click that arrives once the fragment is no longer attached to an
    // activity.
    topBar.getLeftView().setOnClickListener(v -> {
      if (getActivity() != null) {
        getActivity().finish();
      }
    });

    RxUtil.clicks(topBar.addRightView(R.drawable.base_topview_more_black, R.id.topbar_item_right_more))
        .compose(RxLifecycleUtil.bindLifecycle(this))
        .subscribe(ignored -> {

        });

    RxUtil.clicks(findViewById(R.id.tv_order))
        .compose(RxLifecycleUtil.bindLifecycle(this))
        .subscribe(ignored -> {
          if (answerService != null) {
            // With true stored under extra_from_normal_question, a tap opens the QUESTION order
            // list; with false or no value, it opens FAST.
            if (fromNormalQuestion) {
              answerService.routerToOrder(OrderTypeEnum.QUESTION);
            } else {
              answerService.routerToOrder(OrderTypeEnum.FAST);
            }
          }
        });
    TextView answerTimeTip = findViewById(R.id.answer_time_tip);

    TextViewHelper.setText(answerTimeTip, getString(R.string.answer_about_answer_time_tip));

    stepView = findViewById(R.id.step);
    // Posted to the view's message queue, so it runs after the current UI work rather than during
    // binding; it reapplies the view's own total step count and then sets the current step to 1.
    stepView.post(() -> {
      stepView.setTotalSteps(stepView.getTotalSteps());
      stepView.setCurrentStep(1);
    });

  }

  @Override
  public void releaseResources() {
    // Dismisses any loading dialog still shown on the host activity when the fragment releases its
    // resources.
    LoadingHelper.DialogUtils.dismissLoading(getActivity());
  }

}
