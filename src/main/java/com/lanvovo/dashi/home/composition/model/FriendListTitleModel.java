package com.lanvovo.dashi.home.composition.model;

/**
 * 好友列表中分组的标题行，showChangeBtn 表示是否显示"换一换"
 */
public class FriendListTitleModel {

    private String title;
    private boolean showChangeBtn;

    public FriendListTitleModel(String title, boolean showChangeBtn) {
        this.title = title;
        this.showChangeBtn = showChangeBtn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowChangeBtn() {
        return showChangeBtn;
    }

    public void setShowChangeBtn(boolean showChangeBtn) {
        this.showChangeBtn = showChangeBtn;
    }
}
