package com.lanvovo.dashi.answer.main.item;

import com.lanvovo.dashi.answer.main.model.MainAdModel;
import com.talvavan.lingjidashi.base.lib.list.empty.NoFoundPlaceholderViewBinder;

/**
 * <pre>
 *      desc   : 无数据占位view binder
 * </pre>
 */
public class AskNoFoundPlaceholderViewBinder extends NoFoundPlaceholderViewBinder<MainAdModel> {
}
