package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * 列表底部的加载更多行(MoreModel), 点重试时回调 onReload
 */
public class LoadMoreViewBinder extends MoreViewBinder {

    public interface Callback {
        void onReload();
    }

    public LoadMoreViewBinder(Callback callback) {
        super(callback::onReload);
    }
}
