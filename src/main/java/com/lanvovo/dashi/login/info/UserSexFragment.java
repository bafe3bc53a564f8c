package com.lanvovo.dashi.login.info;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.base.BaseSingleOptionFragment;
import com.lanvovo.dashi.login.model.SingleSelectOptionModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.List;

/**
 * 修改性别页
 */
@Route(path = "/login/user/information/sex")
public class UserSexFragment extends BaseSingleOptionFragment {

    private User user;

    @Override
    public void initData() {
        user = UserInformationStore.currentUser();
    }

    @Override
    public void initTopBar(TopBar topBar) {
        topBar.setTitle(R.string.login_user_information_sex);
    }

    @Override
    public Object getSelectedValue() {
        return Integer.valueOf(user.getSex());
    }

    @Override
    public List<SingleSelectOptionModel> getOptions() {
        return UserInformationOptions.sexOptions(getContext());
    }

    @Override
    public void onOptionSelected(SingleSelectOptionModel optionModel) {
        Integer value = (Integer) optionModel.getItemData();
        UserInformationStore.update(this, null, null, value, null, null, this::pop);
    }
}
