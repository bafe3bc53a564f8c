/*
 * Checks topic titles and descriptions against one rule, non-empty and at least two characters
 * long, either silently or with a toast naming the failure.
 */
package com.lanvovo.dashi.topic.publish.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

public class InputVerifyUtil {

    public static boolean isTitleValid(String title) {
        // Null or empty input fails first; length counts UTF-16 units, so a one-character Chinese
        // title fails and a two-character one passes.
        return !TextUtils.isEmpty(title) && title.length() >= 2;
    }

    public static boolean isDescriptionValid(String description) {
        return !TextUtils.isEmpty(description) && description.length() >= 2;
    }

    public static boolean validateTitle(Context context, String title) {
        // Empty and too-short input show different tips; any input that passes this check also
        // passes isTitleValid.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(context, R.string.topic_publish_error_title_empty_tip);
            return false;
        } else if (title.length() < 2) {
            ToastUtil.showToast(context, R.string.topic_publish_error_title_not_enough_number_of_words_tip);
            return false;
        } else {
            return true;
        }
    }

    public static boolean validateDescription(Context context, String description) {
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showToast(context, R.string.topic_publish_error_description_empty_tip);
            return false;
        } else if (description.length() < 2) {
            ToastUtil.showToast(context, R.string.topic_publish_error_description_not_enough_number_of_words_tip);
            return false;
        } else {
            return true;
        }
    }
}
