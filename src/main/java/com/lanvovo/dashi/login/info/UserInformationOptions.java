package com.lanvovo.dashi.login.info;

import android.content.Context;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.model.SingleSelectOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料选项：性别（1 男，2 女）、婚姻状况、工作状态的取值与文字，0 为未设置
 */
final class UserInformationOptions {

    private static final int[] SEX = {R.string.login_user_information_sex_male, R.string.login_user_information_sex_female};

    private static final int[] MARITAL_STATUS = {
            R.string.login_user_information_marital_single,
            R.string.login_user_information_marital_married,
            R.string.login_user_information_marital_divorced,
            R.string.login_user_information_marital_widowed};

    private static final int[] WORKING_STATUS = {
            R.string.login_user_information_working_employed,
            R.string.login_user_information_working_student,
            R.string.login_user_information_working_freelance,
            R.string.login_user_information_working_unemployed,
            R.string.login_user_information_working_retired};

    private UserInformationOptions() {
    }

    static List<SingleSelectOptionModel> sexOptions(Context context) {
        return options(context, SEX);
    }

    static List<SingleSelectOptionModel> maritalStatusOptions(Context context) {
        return options(context, MARITAL_STATUS);
    }

    static List<SingleSelectOptionModel> workingStatusOptions(Context context) {
        return options(context, WORKING_STATUS);
    }

    static String sexTitle(Context context, int value) {
        return title(context, SEX, value);
    }

    static String maritalStatusTitle(Context context, int value) {
        return title(context, MARITAL_STATUS, value);
    }

    static String workingStatusTitle(Context context, int value) {
        return title(context, WORKING_STATUS, value);
    }

    /**
     * 第 i 项的取值为 i + 1（Integer.valueOf 的缓存对象，与选中值按引用比较）
     */
    private static List<SingleSelectOptionModel> options(Context context, int[] titles) {
        List<SingleSelectOptionModel> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new SingleSelectOptionModel(context.getString(titles[i]), Integer.valueOf(i + 1)));
        }
        return list;
    }

    private static String title(Context context, int[] titles, int value) {
        if (value < 1 || value > titles.length) {
            return context.getString(R.string.login_user_information_unset);
        }
        return context.getString(titles[value - 1]);
    }
}
