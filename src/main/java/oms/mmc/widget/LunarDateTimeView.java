package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.widget.wheel.ArrayWheelAdapter;

/**
 * A birth date picker: wheels for year, month, day and hour, and a confirm button that hands the
 * picked values to the date-set listener. The type (0 solar, 1 lunar) set with setDate is passed
 * back unchanged; the date is read as picked.
 */
public class LunarDateTimeView extends LinearLayout {

    public static final int MIN_YEAR = 1901;
    public static final int MAX_YEAR = 2099;

    /** Marker for the listener kinds setOnDateSetListener takes. */
    public interface onBaseDateSetListener {
    }

    public interface OnDateSetListener extends onBaseDateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String date);
    }

    public interface OnDateSetListener2 extends onBaseDateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String date, boolean isLeap);
    }

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private int type;
    private onBaseDateSetListener listener;

    public LunarDateTimeView(Context context) {
        this(context, null);
    }

    public LunarDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        yearWheel = addWheel(context, wheels, labels(MIN_YEAR, MAX_YEAR, "年"));
        monthWheel = addWheel(context, wheels, labels(1, 12, "月"));
        dayWheel = addWheel(context, wheels, labels(1, 31, "日"));
        hourWheel = addWheel(context, wheels, labels(0, 23, "时"));
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> notifyDateSet());
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        WheelView.OnWheelChangedListener fixDays = (wheel, oldValue, newValue) -> updateDays();
        yearWheel.addChangingListener(fixDays);
        monthWheel.addChangingListener(fixDays);
        Calendar now = Calendar.getInstance();
        setDate(0, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY));
    }

    private static String[] labels(int from, int to, String unit) {
        String[] out = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            out[i - from] = i + unit;
        }
        return out;
    }

    private static WheelView addWheel(Context context, LinearLayout parent, String[] items) {
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(context, items));
        parent.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Days of the picked month, the day wheel is cut to them. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getYear(), getMonthOfYear() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(getDayOfMonth(), max);
        dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), labels(1, max, "日")));
        dayWheel.setCurrentItem(day - 1);
    }

    /**
     * @param month 1-12
     */
    public void setDate(int type, int year, int month, int day, int hour) {
        this.type = type;
        yearWheel.setCurrentItem(Math.max(MIN_YEAR, Math.min(MAX_YEAR, year)) - MIN_YEAR);
        monthWheel.setCurrentItem(Math.max(1, Math.min(12, month)) - 1);
        updateDays();
        dayWheel.setCurrentItem(Math.max(1, day) - 1);
        hourWheel.setCurrentItem(Math.max(0, Math.min(23, hour)));
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return MIN_YEAR + yearWheel.getCurrentItem();
    }

    public int getMonthOfYear() {
        return monthWheel.getCurrentItem() + 1;
    }

    public int getDayOfMonth() {
        return dayWheel.getCurrentItem() + 1;
    }

    public int getHourOfDay() {
        return hourWheel.getCurrentItem();
    }

    public void setOnDateSetListener(onBaseDateSetListener listener) {
        this.listener = listener;
    }

    private void notifyDateSet() {
        String date = getYear() + "年" + getMonthOfYear() + "月" + getDayOfMonth() + "日 " + getHourOfDay() + "时";
        if (listener instanceof OnDateSetListener) {
            ((OnDateSetListener) listener).onDateSet(this, type, getYear(), getMonthOfYear(), getDayOfMonth(), getHourOfDay(), date);
        } else if (listener instanceof OnDateSetListener2) {
            ((OnDateSetListener2) listener).onDateSet(this, type, getYear(), getMonthOfYear(), getDayOfMonth(), getHourOfDay(), date, false);
        }
    }
}
