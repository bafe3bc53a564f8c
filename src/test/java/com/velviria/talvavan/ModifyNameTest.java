package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.home.composition.ui.ModifyNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The modify-name page (/home/composition/modify_name) opens with the current name and returns the edited one on save. */
@RunWith(RobolectricTestRunner.class)
public class ModifyNameTest {

    @Test
    public void theModifyNamePageReturnsTheEditedName() throws Exception {
        ARouter.getInstance().build("/home/composition/modify_name").withString("ext_data", "小明").navigation();
        Activity page = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ModifyNameActivity.class, page.getClass());
        EditText edit = page.findViewById(com.lanvovo.dashi.home.R.id.edit);
        assertEquals("小明", edit.getText().toString());
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("昵称"));

        edit.setText("小红");
        AppScreen.tap(com.lanvovo.dashi.login.R.id.login_topbar_right_save);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("小红", shadowOf(page).getResultIntent().getStringExtra("key_nickname"));
    }
}
