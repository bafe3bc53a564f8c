/*
 * Bottom-sheet dialog that hosts a LunarDateTimeView picker, opens it on a year, and forwards the
 * picker's date-set event to a caller's listener. The listener may be set before or after the view
 * is built. Both setDateSetListener and setupPicker call bindListener, and bindListener wraps the
 * listener only once both the listener and the picker exist. Unless keepOpen is true, the dialog
 * dismisses itself before it passes the chosen date on.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import com.talvavan.lingjidashi.base.R;
import com.velviria.core.share.base.BaseBottomSheetDialog;

import java.util.Calendar;

import oms.mmc.widget.LunarDateTimeView;

public class LingJiLunarDataTimeDialog extends BaseBottomSheetDialog {

    private LunarDateTimeView picker;
    private LunarDateTimeView.onBaseDateSetListener dateSetListener;

    /**
     * Private and only ever false here, so every date-set callback dismisses the dialog first.
     */
    private boolean keepOpen = false;

    /**
     * Starting year for the picker. Nothing in this class assigns it, so its default of 0 makes
     * initView use the current calendar year.
     */
    private int year;

    public LingJiLunarDataTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_lunar_data_time_dalog;
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void initView() {
        if (year == 0) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        setupPicker(getContext(), year);
    }

    public void setDateSetListener(LunarDateTimeView.onBaseDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
        // Rebinds at once so a listener set after initView takes effect. Before initView the
        // picker is null and this call does nothing.
        bindListener();
    }


    private void setupPicker(Context context, int mYearDefault) {
        picker = findViewById(R.id.base_lunar_data_time);
        Calendar instance = Calendar.getInstance();
        // Only the year comes from the argument; month, day and hour come from now. The month is
        // shifted by one because Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
        picker.setDate(0X0, mYearDefault, instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH),
                instance.get(Calendar.HOUR_OF_DAY));
        bindListener();
    }

    public LunarDateTimeView getPicker() {
        return picker;
    }


    /**
     * Wraps whichever of the two callback interfaces the stored listener implements.
     * OnDateSetListener is tested first, so a listener that implements both interfaces gets only
     * the first wrapper.
     */
    public void bindListener() {
        if (dateSetListener != null && picker != null) {
            if (dateSetListener instanceof LunarDateTimeView.OnDateSetListener) {
                LunarDateTimeView.OnDateSetListener callback = (LunarDateTimeView.OnDateSetListener) dateSetListener;
                picker.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener() {
                    @Override
                    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String date) {
                        // The dialog is dismissed before the callback runs, so the caller receives
                        // the date while the dialog is already closing.
                        if (!keepOpen) {
                            dismiss();
                        }
                        callback.onDateSet(view, type, year, month, day, hour, date);
                    }
                });
            } else if (dateSetListener instanceof LunarDateTimeView.OnDateSetListener2) {
                LunarDateTimeView.OnDateSetListener2 callback = (LunarDateTimeView.OnDateSetListener2) dateSetListener;
                picker.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener2() {
                    @Override
                    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int time, String lunar, boolean isLeap) {
                        if (!keepOpen) {
                            dismiss();
                        }
                        callback.onDateSet(view, type, year, month, day, time, lunar, isLeap);
                    }
                });
            }
        }
    }
}
