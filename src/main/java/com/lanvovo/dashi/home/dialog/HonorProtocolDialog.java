/*
 * Centered popup that asks the user to accept the privacy terms. onCreate builds a single text
 * from a fixed inline notice and two clickable spans; each span opens EmptyWebActivity with a
 * policy URL read from AppConfig at tap time. Both buttons dismiss the popup first and then call
 * the listener set through setOnClickListener. Agree also calls BaseTracker.report() before the
 * listener. The layout comes from getImplLayoutId, which the popup base class uses to build the
 * content that onCreate searches.
 */
package com.lanvovo.dashi.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.web.EmptyWebActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.lxj.xpopup.core.CenterPopupView;

import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import org.jetbrains.annotations.NotNull;

public class HonorProtocolDialog extends CenterPopupView {

    private TextView contentTv;

    private TextView disagreeTv;

    private TextView agreeTv;

    private HonorProtocolListener protocolListener;

    private Context context;

    private Activity activity;

    public HonorProtocolDialog(@NonNull @NotNull Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Starts the page from the stored Activity, not the popup's own context, and passes the
     * address under the "url" extra. That Activity must be non-null by the time a link is tapped.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(activity, EmptyWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentTv = findViewById(R.id.content);
        disagreeTv = findViewById(R.id.disagree);
        agreeTv = findViewById(R.id.agree);

        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.append("尊敬的用户，应最新法律法规及监管政策要求，向您推送以下说明:\n\n" +
                "1、您可通过《隐私政策》了解我们会收集哪些个人信息，如何使用、储存信息等事项。\n" +
                "2、我们会采取严格的数据安全保障措施保护你的信息安全。" +
                "\n" +
                "3、点击“同意”，我们将严格按照《隐私政策》保障您的合法权益并继续为您提供服务，" +
                "如选择“拒绝”，将仅为你提供浏览功能。\n\n" +
                "您可阅读完整版");
        // The link label comes from a string resource while the text around it is inline. Both
        // spans use a fixed opaque ARGB color and turn the default underline off.
        spannableBuilder.appendClickable(getContext().getString(R.string.home_protocol_content2), new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF5C8EC3);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The URL is read on each tap, so a change to AppConfig after the popup is built
                // still takes effect.
                openUrl(AppConfig.getInstance().getPrivacyPolicyUrl());
            }
        });
        spannableBuilder.append(getContext().getString(R.string.home_protocol_content3));
        spannableBuilder.appendClickable(getContext().getString(R.string.home_protocol_content4), new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF5C8EC3);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openUrl(AppConfig.getInstance().getUserAgreementUrl());
            }
        });
        spannableBuilder.append("了解全部的条款内容。");
        contentTv.setText(spannableBuilder);
        // Without LinkMovementMethod, the TextView does not send taps to ClickableSpan.onClick,
        // and the links would do nothing.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        disagreeTv.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The popup closes even when no listener is set; the null check only skips the
                // callback.
                dismiss();
                if (null != protocolListener) {
                    protocolListener.onDisagree();
                }
            }
        });
        agreeTv.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // Reporting happens before onAgree, so it runs whether or not a listener is
                // present. Only this popup does this.
                BaseTracker.report();
                if (null != protocolListener) {
                    protocolListener.onAgree();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_honor_protocol_dialog;
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type and does not replace
     * it. The listener is read at click time, so setting it after the popup is shown still works,
     * and null is allowed.
     */
    public void setOnClickListener(HonorProtocolListener listener) {
        this.protocolListener = listener;
    }

    /**
     * The callbacks run after dismiss() has already been called on the popup.
     */
    public interface HonorProtocolListener {

        void onAgree();

        void onDisagree();
    }
}
