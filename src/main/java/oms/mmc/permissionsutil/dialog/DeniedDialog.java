/*
 * A non-cancelable dialog showing a title, a content text and OK and cancel buttons, with its
 * window width set from the screen width and button taps forwarded to one optional listener. The
 * layout is inflated in the constructor, so setters work right after construction, and each tap
 * reads the listener field when it happens, so the listener may be set or replaced at any time.
 */
package oms.mmc.permissionsutil.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.permissionsutil.R;
import oms.mmc.permissionsutil.util.ScreenUtil;

public class DeniedDialog extends Dialog {

    private View contentView;

    private OnDialogClickListener clickListener;

    public DeniedDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.view_permission_denied_dialog, null);
        setContentView(contentView);

        // Taps only notify the listener; neither button closes the dialog, and with no listener
        // set a tap does nothing.
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onOkClick();
                }
            }
        });

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
            }
        });

        float screenWidth = ScreenUtil.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width minus ScreenUtil.dip2px(context, 15), cast to int.
        params.width = (int) (screenWidth - ScreenUtil.dip2px(getContext(), 15.0F));
        getWindow().setAttributes(params);

        // Back key and outside touches are both ignored, so only a dismiss call from code closes
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        TextView tv = contentView.findViewById(R.id.title);
        tv.setText(title);
    }

    /**
     * Takes a CharSequence so styled text keeps its spans; setContentText fills the same view from
     * a String.
     */
    public void setContent(CharSequence content) {
        TextView tv = contentView.findViewById(R.id.content);
        tv.setText(content);
    }

    public void setContentText(String content) {
        TextView tv = contentView.findViewById(R.id.content);
        tv.setText(content);
    }

    public void setOkText(String okText) {
        Button button = contentView.findViewById(R.id.btn_ok);
        button.setText(okText);
    }

    public void setCancelText(String cancelText) {
        Button button = contentView.findViewById(R.id.btn_cancel);
        button.setText(cancelText);
    }

    public void setOnDialogClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDialogClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
