/*
 * Shows the user's calculate report list in the base recycler fragment: loadData requests the list
 * off the main thread and passes the result to onDataLoaded, while each row binder reports a
 * tapped model back here. A tap opens a confirm dialog, and only confirming sends the delete
 * request. On success the same model object is taken out of items, and the adapter is notified of
 * that single position.
 */
package com.lanvovo.dashi.answer.order.list

import android.view.View
import com.lanvovo.dashi.answer.AnswerRequest
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.order.item.CalculateReportViewBinder
import com.lanvovo.dashi.answer.order.model.CalculateReportModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog

/**
 * 算卦列表
 */
class CalculateReportFragment : BaseRvFragment() {


    override fun onBindView(view: View?) {
        super.onBindView(view)
        stateView.setBackgroundColor(getResColor(R.color.base_color_f6f7fc))
    }

    override fun loadData() {
        // The subscription is tied to scopeProvider, so the result is dropped once that scope
        // ends.
        AnswerRequest.getCalculateReportList(requireContext(), CalculateReportFragment::class.java.name)
                .ioToMain()
                .`as`(RxLifecycleUtil.autoDisposeConverter(scopeProvider))
                .subscribe({ o -> this@CalculateReportFragment.onDataLoaded(o) },
                        RxUtil.errorConsumer())
    }

    override fun registerItemBinders(adapter: RAdapter) {
        // The binder's callback receives the row's model. A dialog is shown for each tap, and
        // nothing is deleted unless its confirm listener fires.
        adapter.register(CalculateReportModel::class.java, CalculateReportViewBinder(requireActivity()) { model ->
            ConfirmDialog(requireContext(), scopeProvider).apply {
                setContent(resources.getString(R.string.answer_delete_order_tip))
                setConfirmText(resources.getString(R.string.answer_ask_teacher_mine_delete))
                setOnConfirmListener {
                    deleteCalculateReport2(model)
                }
            }.show()
        })
    }

    private fun deleteCalculateReport2(model: CalculateReportModel) {
        AnswerRequest.deleteCalculateReport(requireContext(), this::class.java.name, model.id)
                .ioToMain()
                .`as`(RxLifecycleUtil.autoDisposeConverter(scopeProvider))
                .subscribe({ listDelete ->
                    // 删除成功后从列表中移除
                    if (items.contains(model)) {
                        // The index is read before removal because afterwards indexOf would no
                        // longer find the model; for example, removing the third of five rows
                        // notifies position 2.
                        val index: Int = items.indexOf(model)
                        items.remove(model)
                        listAdapter.notifyItemRemoved(index)
                    }
                }, RxUtil.errorConsumer())
    }

}
