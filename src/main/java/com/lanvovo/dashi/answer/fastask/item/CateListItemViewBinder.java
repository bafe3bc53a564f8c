package com.lanvovo.dashi.answer.fastask.item;

import android.app.Activity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.CateListViewBinder;

/**
 * A teacher of the fast-ask teacher list: the category row, whose button opens a free chat with
 * the question.
 */
public class CateListItemViewBinder extends CateListViewBinder {

    public CateListItemViewBinder(Activity activity, OnTeacherClickListener listener) {
        super(activity, listener);
    }

    @Override
    protected int getConsultText() {
        return R.string.answer_cate_list_free_consult;
    }
}
