package com.lanvovo.dashi.home.composition.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.view.TopBar
import java.util.Calendar
import java.util.Locale

/**
 * 新建档案: name, sex and birthday of another person. Saved archives return to the caller as
 * RESULT_OK with the archive's id in "ext_data", and the record lists reload.
 */
class CreateNewRecordFragment : BaseLingJiFragment() {

    companion object {
        const val TAG = "CreateNewRecordFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): CreateNewRecordFragment {
            return CreateNewRecordFragment().apply { arguments = bundle }
        }
    }

    private var birthday: String = ""

    override fun getLayoutId(): Int {
        return R.layout.home_create_new_record_fragment
    }

    override fun onBindView(view: View) {
        findViewById<TopBar>(R.id.top_bar).setTitle(R.string.home_composition_create_record)
        val birthdayView = findViewById<TextView>(R.id.tv_birthday)
        birthdayView.onClick {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -20)
            DatePickerDialog(requireActivity(), { _, year, month, day ->
                birthday = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)
                birthdayView.text = birthday
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        findViewById<Button>(R.id.btn_save).onClick { save() }
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        if (name.isEmpty()) {
            showToast(R.string.home_composition_name_empty)
            return
        }
        if (birthday.isEmpty()) {
            showToast(R.string.home_composition_birthday_empty)
            return
        }
        val sex = if (findViewById<RadioButton>(R.id.rb_female).isChecked) 2 else 1
        CompositionCore.createAlloyArchive(activity, TAG, name, sex, birthday)
            .ioToMain()
            .`as`(RxLifecycleUtil.autoDisposeConverter(this))
            .subscribe({ result ->
                if (result.success()) {
                    showToast(R.string.home_composition_save_success)
                    RxBus.getDefault().post("action_refresh_composition_record", name)
                    val intent = Intent()
                    intent.putExtra("ext_data", result.data?.id)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    result.msg.showToast()
                }
            }, { error -> error.message?.showToast() })
    }
}
