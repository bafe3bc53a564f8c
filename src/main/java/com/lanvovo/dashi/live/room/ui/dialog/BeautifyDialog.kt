/*
 * Shows a beauty-settings dialog with an on/off switch, a list of three selectable items and one
 * shared progress bar. Clicking an item makes its list position the selectedMode and loads that
 * mode's stored value into the bar. Moving the bar writes the value back into the field for
 * selectedMode and reports it through the listener. The switch sets beautifyEnabled, the label
 * text and the bar's visibility, then reports the new state.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gcssloop.widget.PagerGridLayoutManager
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.dialog.item.BeautifyViewBinder
import com.lanvovo.dashi.live.room.widget.ProgressBarView
import com.talvavan.base.ext.getActivity
import com.talvavan.base.ext.getResString
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.rx.base.BaseDialog
import com.talvavan.lingjidashi.base.lib.view.ToggleButton
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView
import com.lanvovo.dashi.live.room.ui.dialog.model.BeautifyItem

/**
 * 美颜设置的Dialog
 */
class BeautifyDialog(context: Context) : BaseDialog(context) {
    /**
     * Holds one of the MODE_ constants, which double as list positions, so item order in initItems
     * must match the constant values.
     */
    private var selectedMode = MODE_MOPI
    private lateinit var mItems: MutableList<BeautifyItem>
    private lateinit var mAdapter: RAdapter
    private var beautifyEnabled = true

    /**
     * Stored value per mode, public so callers can preset it; restoreProgress loads mopiProgress
     * into the bar after layout.
     */
    var mopiProgress = 0.2f

    var ruihuaProgress = 0.1f

    var skinWhiteProgress = 0.5f

    var otherProgress = 0.3f

    interface OnBeautifyChangeListener {
        fun onSwitchChanged(isChecked: Boolean)
        fun onItemValueChanged(mode: Int, progress: Float)
        fun onDismiss()
    }

    /**
     * Receives every switch change, every bar value change tagged with the current mode, and
     * dismissal.
     */
    var listener: OnBeautifyChangeListener? = null

    override fun getLayoutId(): Int {
        return R.layout.live_room_beautify_dialog
    }

    override fun onLoadError() {

    }

    override fun onFindView(contentView: View) {
        initWindow()
        // Posting defers the restore until the bar has been laid out, so its initial value and
        // change listener are set on a ready view.
        findViewById<ProgressBarView>(R.id.vProgressBar).post {
            restoreProgress()
        }

        findViewById<ToggleButton>(R.id.vSwitchButton).setOnToggleChanged {
            applyBeautifySwitch(it)
        }

        mItems = ArrayList()

        mAdapter = RAdapter(mItems)
        // Registers the item binder before initItems fills the list; the binder's click callback
        // gets the clicked position.
        mAdapter.register(
            BeautifyItem::class.java, BeautifyViewBinder { position ->
                if (!beautifyEnabled) {
                    findViewById<ToggleButton>(R.id.vSwitchButton).turnOn()
                }
                // Clears every selection before marking the clicked item, so exactly one item
                // shows as selected.
                for (i in mItems) {
                    i.isSelected = false
                }
                mItems[position].isSelected = true
                mAdapter.notifyDataSetChanged()
                selectedMode = position
                // Example: clicking position 1 sets selectedMode to MODE_RUIHUA and shows
                // ruihuaProgress, 0.1 by default; a position outside 0 to 2 would fall back to
                // otherProgress.
                findViewById<ProgressBarView>(R.id.vProgressBar).progress = when (selectedMode) {
                    MODE_MOPI -> mopiProgress
                    MODE_RUIHUA -> ruihuaProgress
                    MODE_SKIN_WHITE -> skinWhiteProgress
                    else -> otherProgress
                }
            })
        findViewById<ToolBoxRecyclerView>(R.id.vRv).layoutManager =
            PagerGridLayoutManager(1, 3, 1)

        findViewById<ToolBoxRecyclerView>(R.id.vRv).adapter = mAdapter

        // Fills the list after the adapter is attached, so the following notify is needed to show
        // the three items.
        initItems()
        mAdapter.notifyDataSetChanged()
    }

    private fun applyBeautifySwitch(isChecked: Boolean) {
        if (isChecked) {
            findViewById<ToggleButton>(R.id.vSwitchButton).turnOn()
            findViewById<TextView>(R.id.vOpen).text =
                getActivity()!!.getResString(R.string.live_room_beautify_open)
            beautifyEnabled = true
            findViewById<ProgressBarView>(R.id.vProgressBar).visibility =
                View.VISIBLE
        } else {
            findViewById<ToggleButton>(R.id.vSwitchButton).turnOff()
            findViewById<TextView>(R.id.vOpen).text =
                getActivity()!!.getResString(R.string.live_room_beautify_close)
            beautifyEnabled = false
            // INVISIBLE hides the bar but keeps its space, so the layout does not shift while
            // beautify is off.
            findViewById<ProgressBarView>(R.id.vProgressBar).visibility =
                View.INVISIBLE
        }
        // Fires after the local state is updated, for both on and off.
        listener?.onSwitchChanged(isChecked)
    }

    private fun restoreProgress() {
        if (beautifyEnabled) {
            findViewById<ToggleButton>(R.id.vSwitchButton).turnOn()
        }
        // Always starts on mopiProgress, which matches the default selectedMode and the first item
        // being created as selected.
        findViewById<ProgressBarView>(R.id.vProgressBar).progress = mopiProgress
        findViewById<ProgressBarView>(R.id.vProgressBar).setOnProgressChangedListener {
            when (selectedMode) {
                MODE_MOPI -> {
                    mopiProgress = it
                }
                MODE_RUIHUA -> {
                    ruihuaProgress = it
                }
                MODE_SKIN_WHITE -> {
                    skinWhiteProgress = it
                }
                MODE_OTHER -> otherProgress = it
            }
            // Reports every change, including changes to modes that match no branch above, with
            // the raw bar value.
            listener?.onItemValueChanged(selectedMode,it)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismissal, so the listener sees the dialog already closed.
        listener?.onDismiss()
    }

    private fun initItems() {
        // The true flag marks this first item as the initial selection; getActivity must be
        // non-null here or the !! throws.
        mItems.add(
            BeautifyItem(
                R.drawable.live_room_beautify_mopi,
                R.drawable.live_room_beautify_mopi_off,
                true, getActivity()!!.getResString(R.string.live_room_beautify_mopi)
            )
        )
        mItems.add(
            BeautifyItem(
                R.drawable.live_room_beautify_ruihua,
                R.drawable.live_room_beautify_ruihua_off,
                false, getActivity()!!.getResString(R.string.live_room_beautify_ruihua)
            )
        )
        mItems.add(
            BeautifyItem(
                R.drawable.live_room_beautify_skin_white,
                R.drawable.live_room_beautify_skin_white_off,
                false, getActivity()!!.getResString(R.string.live_room_beautify_skin_white)
            )
        )
    }

    override fun onLoadData() {
    }

    companion object {
        const val MODE_MOPI = 0
        const val MODE_RUIHUA = 1
        const val MODE_SKIN_WHITE = 2
        const val MODE_OTHER = 3
    }
}
