/*
 * Bottom popup that asks for consent to the privacy terms. Its intro text comes from a format
 * resource filled with the app's label, followed by two clickable spans that open EmptyWebActivity
 * with URLs from AppConfig and a closing resource string. The agree and disagree buttons both
 * dismiss the popup and then call the listener set through setOnClickListener. Unlike the centered
 * honor dialog, this one reports nothing to the tracker on agree.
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
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.lxj.xpopup.core.BottomPopupView;

import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import org.jetbrains.annotations.NotNull;

public class ProtocolDialog extends BottomPopupView {

    private TextView contentTv;

    private TextView disagreeTv;

    private TextView agreeTv;

    private ProtocolDialogListener protocolListener;

    private Context context;

    private Activity activity;

    public ProtocolDialog(@NonNull @NotNull Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Launches from the stored Activity with the address in the "url" extra, so that Activity must
     * be non-null when a link is tapped.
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
        // The app's display name comes from the application's label as resolved by the package
        // manager, so it follows the label set for the installed app.
        String name = getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
        // The name fills the placeholder in home_protocol_content through the format-args overload
        // of getString.
        spannableBuilder.append(getContext().getResources().getString(R.string.home_protocol_content, name));
        // Each span sets its own draw state: a fixed opaque ARGB color with no underline, so the
        // links stand out without the default styling.
        spannableBuilder.appendClickable(getContext().getString(R.string.home_protocol_content2), new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF5C8EC3);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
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
        spannableBuilder.append(getContext().getString(R.string.home_protocol_content5));
        contentTv.setText(spannableBuilder);
        // LinkMovementMethod is what routes taps on the spans to onClick; without it the links do
        // nothing.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        disagreeTv.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismissing happens before the callback, and happens even when the listener is
                // null.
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
                if (null != protocolListener) {
                    protocolListener.onAgree();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_protocol_dialog;
    }

    /**
     * This is an overload of View.setOnClickListener with its own listener type. It is checked for
     * null at click time, so it may be set, replaced or cleared at any point before a tap.
     */
    public void setOnClickListener(ProtocolDialogListener listener) {
        this.protocolListener = listener;
    }

    public interface ProtocolDialogListener {

        void onAgree();

        void onDisagree();
    }
}
