package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.rx.LingJiLunarDataTimeDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import java.util.Calendar;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import oms.mmc.widget.LunarDateTimeView;

/**
 * Asks the user on the seat for what the teacher needs for the pai pan: sex and birth time
 * (picked as a solar date and hour). confirmButton emits the entered data when the user confirms
 * with both given.
 */
public class RoomTipDialog extends ConfirmDialog2 {

    public static class Data {
        private final String sex;
        private final String calendar;
        private final long birthTime;

        public Data(String sex, String calendar, long birthTime) {
            this.sex = sex;
            this.calendar = calendar;
            this.birthTime = birthTime;
        }

        /**
         * "1" male, "2" female.
         */
        public String getSex() {
            return sex;
        }

        public String getCalendar() {
            return calendar;
        }

        /**
         * Seconds since the epoch.
         */
        public long getBirthTime() {
            return birthTime;
        }
    }

    public static class Result {
        private final Data data;

        public Result(Data data) {
            this.data = data;
        }

        public Data getData() {
            return data;
        }
    }

    private static final String SEX_MALE = "1";
    private static final String SEX_FEMALE = "2";

    private final PublishSubject<Result> results = PublishSubject.create();
    private int type;
    private String sex;
    private long birthTime;
    private TextView maleView;
    private TextView femaleView;
    private TextView birthView;

    public RoomTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setOnButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (sex == null || birthTime == 0) {
                    ToastUtil.showToast(getContext(), getContext().getString(R.string.live_room_tip_pick_birth));
                    return;
                }
                results.onNext(new Result(new Data(sex, String.valueOf(CalendarTypeEnum.SOLAR.getCode()), birthTime)));
            }

            @Override
            public void onCancel() {
            }
        });
        setOnDismissListener(d -> results.onComplete());
    }

    /**
     * @param type   the kind of form (3: the pai pan data)
     * @param title  the title of the form
     * @param button the confirm button's text
     * @param model  the question on the seat; its profile's sex is filled in
     */
    public void show(int type, String title, String button, RoomQuestionModel model) {
        this.type = type;
        setTitleText(title);
        setContentText("");
        setButtonTexts(null, button);
        SeatUpUserProfileModel profile = model != null ? model.getSeatUpUserProfile() : null;
        if (profile != null && profile.getSex() == 1) {
            sex = SEX_MALE;
        } else if (profile != null && profile.getSex() == 2) {
            sex = SEX_FEMALE;
        }
        show();
    }

    public int getType() {
        return type;
    }

    public Observable<Result> confirmButton() {
        return results;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        Context context = getContext();
        View content = view.findViewById(com.talvavan.lingjidashi.base.R.id.content);
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dp2px(context, 20f);
        form.setPadding(pad, 0, pad, 0);
        LinearLayout sexRow = new LinearLayout(context);
        sexRow.setOrientation(LinearLayout.HORIZONTAL);
        maleView = option(context, R.string.live_room_tip_sex_male, SEX_MALE);
        femaleView = option(context, R.string.live_room_tip_sex_female, SEX_FEMALE);
        sexRow.addView(maleView, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 40f), 1f));
        sexRow.addView(femaleView, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 40f), 1f));
        form.addView(sexRow);
        birthView = new TextView(context);
        birthView.setGravity(Gravity.CENTER);
        birthView.setText(R.string.live_room_tip_pick_birth);
        birthView.setOnClickListener(v -> pickBirth());
        form.addView(birthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 40f)));
        parent.addView(form, index + 1);
        refreshSex();
    }

    private TextView option(Context context, int textRes, String value) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(textRes);
        view.setOnClickListener(v -> {
            sex = value;
            refreshSex();
        });
        return view;
    }

    private void refreshSex() {
        maleView.setSelected(SEX_MALE.equals(sex));
        femaleView.setSelected(SEX_FEMALE.equals(sex));
        maleView.setAlpha(SEX_MALE.equals(sex) ? 1f : 0.5f);
        femaleView.setAlpha(SEX_FEMALE.equals(sex) ? 1f : 0.5f);
    }

    private void pickBirth() {
        LingJiLunarDataTimeDialog picker = new LingJiLunarDataTimeDialog(getContext());
        picker.setDateSetListener((LunarDateTimeView.OnDateSetListener) (v, calendarType, year, month, day, hour, date) -> {
            Calendar birth = Calendar.getInstance();
            birth.clear();
            birth.set(year, month - 1, day, hour, 0);
            birthTime = birth.getTimeInMillis() / 1000L;
            birthView.setText(getContext().getString(R.string.live_room_tip_birth, year, month, day, hour));
            picker.dismiss();
        });
        picker.show();
    }
}
