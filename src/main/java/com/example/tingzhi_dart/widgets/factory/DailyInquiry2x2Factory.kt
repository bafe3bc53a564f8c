/*
 * Supplies up to three rows of daily questions to a 2x2 widget list through the RemoteViewsFactory
 * contract. The question list and the optional issueUrl come from the intent given at
 * construction. onDataSetChanged copies the list into dataList and getCount caps it. getViewAt
 * builds each row with a rank number, a rank colour and a fill-in intent that completes the click
 * template DailyInquiryHelper sets on the list.
 */
package com.example.tingzhi_dart.widgets.factory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.example.tingzhi_dart.MainActivity
import com.example.tingzhi_dart.R

/**
 * 听知-每日问询小组件 2x2 适配器工厂
 */
class DailyInquiry2x2Factory(
    private val mContext: Context,
    private val intent: Intent
): RemoteViewsService.RemoteViewsFactory{

    private var dataList:ArrayList<String> = arrayListOf()

    override fun onCreate() = Unit

    override fun onDestroy() = Unit

    override fun onDataSetChanged() {
        val issueList = intent.getStringArrayListExtra("issueList") ?: arrayListOf()
        // A missing or empty list returns early, so the rows already in dataList stay on screen
        // instead of being cleared.
        if (issueList.isNullOrEmpty()) return
        dataList.clear()
        dataList.addAll(issueList)
        Log.i("test3","onDataSetChanged: issueList = $issueList dataList = $dataList")
    }

    override fun getCount(): Int {
        // Caps the rows at three. Five questions give 3 rows, two give 2, and none gives 0.
        return if (dataList.size <= 3) dataList.size else 3
    }

    override fun getViewAt(position: Int): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.daily_inquiry_question_2x2_item)
        remoteViews.setTextViewText(R.id.tvSort, "${position+1}")
        // Only positions 0 to 2 get a colour here. getCount never exceeds 3, so every row reaches
        // one of these branches.
        when(position){
            0 -> {
                remoteViews.setTextColor(R.id.tvSort, Color.parseColor("#F54141"))
            }
            1 -> {
                remoteViews.setTextColor(R.id.tvSort, Color.parseColor("#F56841"))
            }
            2 -> {
                remoteViews.setTextColor(R.id.tvSort, Color.parseColor("#F58C41"))
            }
        }
        remoteViews.setTextViewText(R.id.tvQuestion, dataList[position])

        val itemIntent = Intent(mContext, MainActivity::class.java)
        val issueUrl = intent.getStringExtra("issueUrl") ?: ""
        Log.i("test3","getViewAt: issueUrl = $issueUrl")
        // With a URL, the extra becomes "<issueUrl>&ask=<encoded question>". Without one, it is the bare
        // question text.
        if (issueUrl.isNotEmpty()){
            // For issueUrl "X?id=7" and the question "a b", the extra becomes "X?id=7&ask=a%20b".
            itemIntent.putExtra("issueItem", "${issueUrl}&ask=${Uri.encode(dataList[position])}")
        }else{
            itemIntent.putExtra("issueItem", dataList[position])
        }
        // Android merges this intent into the PendingIntent template set on the list, so a row tap
        // launches with this row's "issueItem".
        remoteViews.setOnClickFillInIntent(
            R.id.llItem,
            itemIntent
        )
        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * IDs are the positions themselves. A row keeps its ID only while the question order stays the
     * same across refreshes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
