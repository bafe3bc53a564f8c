package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.model.PerfectPersonalInfoModel;
import com.lanvovo.dashi.answer.chat.model.PerfectPersonalInfoParams;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks the user to complete the personal info the teacher needs (name, sex, birthday); the filled
 * info goes to the callback on submit. It can be closed only when the server allows it.
 */
public class PerfectPersonalInfoDialog extends CenterPopupView {

    private final PerfectPersonalInfoModel model;
    private final boolean canClose;
    private final Function1<PerfectPersonalInfoParams, Unit> callback;

    public PerfectPersonalInfoDialog(Context context, PerfectPersonalInfoModel model, boolean canClose,
                                     Function1<PerfectPersonalInfoParams, Unit> callback) {
        super(context);
        this.model = model;
        this.canClose = canClose;
        this.callback = callback;
    }

    public static BasePopupView show(Activity activity, PerfectPersonalInfoModel model, boolean canClose,
                                     Function1<PerfectPersonalInfoParams, Unit> callback) {
        return new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(canClose)
                .asCustom(new PerfectPersonalInfoDialog(activity, model, canClose, callback))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_perfect_personal_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.answer_personal_info_title);
        TextView descView = findViewById(R.id.answer_personal_info_desc);
        PerfectPersonalInfoModel.ContentBean content = model == null ? null : model.getContentBean();
        if (content != null) {
            titleView.setText(content.getTitle());
            descView.setText(content.getDesc());
        }
        EditText nameView = findViewById(R.id.answer_personal_info_name);
        RadioGroup sexGroup = findViewById(R.id.answer_personal_info_sex);
        EditText birthdayView = findViewById(R.id.answer_personal_info_birthday);
        View closeView = findViewById(R.id.answer_personal_info_close);
        closeView.setVisibility(canClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(v -> dismiss());
        findViewById(R.id.answer_personal_info_submit).setOnClickListener(v -> {
            String name = nameView.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(getContext(), R.string.answer_chatb_personal_info_name_empty);
                return;
            }
            PerfectPersonalInfoParams params = new PerfectPersonalInfoParams();
            params.setName(name);
            params.setSex(sexGroup.getCheckedRadioButtonId() == R.id.answer_personal_info_woman ? 0 : 1);
            params.setBirthday(birthdayView.getText().toString().trim());
            dismiss();
            if (callback != null) {
                callback.invoke(params);
            }
        });
    }
}
