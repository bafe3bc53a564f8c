package com.lanvovo.dashi.answer.fortunetelling.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.RequestManager;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 闪测详情（extra_fast_test_id）：标题与内容。
 */
@Route(path = "/answer/fast_test_detail")
public class FastTestDetailActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.answer_fast_test_detail_activity;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.getBackButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        RequestManager.loadFastTestDetail(this, getClass().getName(), getIntent().getIntExtra("extra_fast_test_id", 0))
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    if (HttpUtils.isDataSuccess(model)) {
                        topBar.setTitle(model.getData().getTitle());
                        content.setText(model.getData().getContent());
                    } else {
                        HttpUtils.handle(model);
                    }
                }, RxUtil.toastErrorConsumer());
    }
}
