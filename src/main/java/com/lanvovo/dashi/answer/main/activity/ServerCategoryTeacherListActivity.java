/*
 * Routed screen that takes a category server id, filled from the intent extra by the matching
 * Autowired injector, and hosts ServerCategoryTeacherListFragment for that id in the base
 * container.
 */
package com.lanvovo.dashi.answer.main.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.fragment.ServerCategoryTeacherListFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/answer/category_server_list")
public class ServerCategoryTeacherListActivity extends BaseLingJiActivity {

    /**
     * Must stay non-private because the generated injector writes it directly.
     */
    @Autowired(name = "extra_category_server_id")
    int mCategoryServerId;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    public void g_() {

    }

    @Override
    public void onBindView(View view) {
        // The fragment is added only when none of that class is found, which avoids placing a
        // second copy in the container.
        if (findFragment(ServerCategoryTeacherListFragment.class) == null) {
            addFragment(R.id.base_container, ServerCategoryTeacherListFragment.newInstance(mCategoryServerId));
        }
    }
}
