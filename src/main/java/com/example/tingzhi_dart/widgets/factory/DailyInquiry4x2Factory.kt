/*
 * Feeds the 4x2 daily-question widget list, in the same way as the 2x2 factory but with the 4x2
 * row layout. onDataSetChanged loads the question list from the construction intent into dataList.
 * getCount exposes at most three entries. Each getViewAt row shows its 1-based rank in one of
 * three colours, plus the question text. The row also carries a fill-in intent whose "issueItem"
 * extra is what reaches MainActivity when that row is tapped.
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
 * 听知-每日问询小组件 4x2 适配器工厂
 */
class DailyInquiry4x2Factory(
    private val mContext: Context,
    private val intent: Intent
): RemoteViewsService.RemoteViewsFactory{

    /**
     * Written only in onDataSetChanged. getViewAt reads it by index, so it relies on getCount
     * keeping positions in range.
     */
    private var dataList:ArrayList<String> = ArrayList()

    override fun onCreate() = Unit

    override fun onDestroy() = Unit

    override fun onDataSetChanged() {
        val issueList = intent.getStringArrayListExtra("issueList") ?: arrayListOf()
        // With no "issueList" extra, or an empty one, the previous questions are kept rather than
        // wiped.
        if (issueList.isNullOrEmpty()) return
        dataList.clear()
        dataList.addAll(issueList)
        Log.i("test3","onDataSetChanged: issueList = $issueList dataList = $dataList")
    }

    override fun getCount(): Int {
        // Three or more questions yield 3 rows. Fewer yield one row each.
        return if (dataList.size <= 3) dataList.size else 3
    }

    override fun getViewAt(position: Int): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.daily_inquiry_question_4x2_item)
        // Position 0 shows "1", position 2 shows "3".
        remoteViews.setTextViewText(R.id.tvSort, "${position+1}")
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
        // A non-empty URL yields "<issueUrl>&ask=<encoded question>". Otherwise the question text alone is
        // sent.
        if (issueUrl.isNotEmpty()){
            // Uri.encode escapes the question, so "a b" becomes "a%20b" after "&ask=".
            itemIntent.putExtra("issueItem", "${issueUrl}&ask=${Uri.encode(dataList[position])}")
        }else{
            itemIntent.putExtra("issueItem", dataList[position])
        }
        // This fill-in intent only adds extras to the template PendingIntent registered for
        // lvQuestion by DailyInquiryHelper.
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
     * Positions double as item IDs, and hasStableIds reports them as stable.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
