/*
 * Shows a call's remote network quality as an icon and a text label inside an inflated row. The
 * constructor inflates the layout into this view. After that, each setNetworkQuality call looks up
 * the row and its TextView by id and fills them for a level from 1 to 6.
 */
package com.melterio.livesdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.view.BLLinearLayout
import com.melterio.livesdk.R
import com.melterio.livesdk.util.NetworkQualityIcon
import kotlin.jvm.JvmOverloads

class CallNetStateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    /**
     * Attaches the inflated layout directly to this LinearLayout (attachToRoot is true), so the
     * ids looked up in setNetworkQuality resolve inside this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_call_net_state_view, this, true)
    }

    /**
     * A level of zero or below changes nothing, so the previous content and visibility stay as
     * they were. Any positive level makes the row visible, but only 1 through 6 also set the icon
     * and label. For example, 7 reveals the row with its earlier or layout-default content.
     */
    fun setNetworkQuality(remoteQuality: Int){
        when {
            remoteQuality > 0 -> {
                findViewById<BLLinearLayout>(R.id.networkQualityLy).visibility = View.VISIBLE
                // Each level uses the drawable and string resources with the same number, so 3
                // selects call_network_3 for both.
                when (remoteQuality) {
                    1 -> {
                        NetworkQualityIcon.setIcon(findViewById<TextView>(R.id.networkQualityTv), R.drawable.call_network_1)
                        findViewById<TextView>(R.id.networkQualityTv).setText(R.string.call_network_1)
                    }
                    2 -> {
                        NetworkQualityIcon.setIcon(findViewById<TextView>(R.id.networkQualityTv), R.drawable.call_network_2)
                        findViewById<TextView>(R.id.networkQualityTv).setText(R.string.call_network_2)
                    }
                    3 -> {
                        NetworkQualityIcon.setIcon(findViewById<TextView>(R.id.networkQualityTv), R.drawable.call_network_3)
                        findViewById<TextView>(R.id.networkQualityTv).setText(R.string.call_network_3)
                    }
                    4 -> {
                        NetworkQualityIcon.setIcon(findViewById<TextView>(R.id.networkQualityTv), R.drawable.call_network_4)
                        findViewById<TextView>(R.id.networkQualityTv).setText(R.string.call_network_4)
                    }
                    5 -> {
                        NetworkQualityIcon.setIcon(findViewById<TextView>(R.id.networkQualityTv), R.drawable.call_network_5)
                        findViewById<TextView>(R.id.networkQualityTv).setText(R.string.call_network_5)
                    }
                    6 -> {
                        NetworkQualityIcon.setIcon(findViewById<TextView>(R.id.networkQualityTv), R.drawable.call_network_6)
                        findViewById<TextView>(R.id.networkQualityTv).setText(R.string.call_network_6)
                    }
                }
            }
        }
    }

    fun reset(){
    }

}
