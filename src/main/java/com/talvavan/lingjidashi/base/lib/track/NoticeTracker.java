/*
 * Records notification and guide related user actions by sending each one to two analytics sinks.
 * The public static hooks pass a fixed event key and label into a chain of trackEvent overloads.
 * Those overloads fill in the Context from ContextProvider when none is given, a null extras map
 * and report set to true, then reach the five-argument version. That version always calls
 * EventAnalytics with the key. When report is true it also builds and sends an EventReporter event
 * named by the label, and it attaches the extras to both sinks only when the map is non-empty.
 */
package com.talvavan.lingjidashi.base.lib.track;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class NoticeTracker
        extends com.talvavan.lingjidashi.base.lib.base.BaseTracker
        implements Trackable {
    
    public static void onSpecialNoticeOpen() {
        trackEvent("V162_special_notice_click", "开启特殊场景通知");
    }
    
    public static void onSpecialNoticeClose() {
        trackEvent("V162_special_notice_close_click", "关闭特殊场景通知");
    }
    
    public static void onCommonNoticeOpen() {
        trackEvent("V162_common_notice_click", "开启通用通知");
    }
    
    public static void onCommonNoticeClose() {
        trackEvent("V162_common_notice_close_click", "关闭通用通知");
    }
    
    /**
     * Overloads without a Context parameter resolve it here on each call, so ContextProvider must
     * already hold a context before any of them runs.
     */
    protected static Context getContext() {
        return com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider.getInstance()
                .getContext();
    }
    
    protected static void trackEvent(@NonNull String key, @NonNull String eventId) {
        trackEvent(getContext(), key, eventId, null);
    }
    
    public static void trackGuideAttention(Context context) {
        trackEvent(context, "V162_evaluate_guidetoattention_click", "引导关注");
    }
    
    protected static void trackEvent(@NonNull String key, @NonNull String eventId,
                                     @Nullable HashMap<String, String> eventExtraMap) {
        trackEvent(getContext(), key, eventId, eventExtraMap);
    }
    
    protected static void trackEvent(@NonNull Context context, @NonNull String key, @NonNull String eventId) {
        trackEvent(context, key, eventId, null);
    }
    
    protected static void trackEvent(@NonNull Context context, @NonNull String key, @NonNull String eventId,
                                     @Nullable HashMap<String, String> eventExtraMap) {
        // Every overload without a report argument ends here, so all of them report.
        trackEvent(context, key, eventId, eventExtraMap, true);
    }
    
    // Always logs the key locally; when report is true the event is also sent through the reporter
    protected static void trackEvent(@NonNull Context context, @NonNull String key, @NonNull String eventId,
                                     @Nullable HashMap<String, String> eventExtraMap, boolean report) {
        // An empty map is treated like null: a map from createMap() with nothing put in it takes
        // the else branch, so no properties are sent.
        if (eventExtraMap != null && eventExtraMap.size() != 0) {
            oms.mmc.analytics.EventAnalytics.onEvent(context, key, eventExtraMap);
            
            if (report) {
                tracking.core.event.reporter.EventReporter.getInstance()
                    .newEvent()
                    .name(eventId)
                    .properties(eventExtraMap)
                    .build()
                    .send();
            }
        }
        else {
            oms.mmc.analytics.EventAnalytics.onEvent(context, key);
            
            if (report) {
                tracking.core.event.reporter.EventReporter.getInstance()
                    .newEvent()
                    .name(eventId)
                    .build()
                    .send();
            }
        }
    }
    
    /**
     * size only sets the initial capacity, so the map still grows if more entries are added.
     */
    protected static HashMap<String, String> createMap(int size) {
        return new HashMap<>(size);
    }
    
    protected static HashMap<String, String> createMap() {
        return new HashMap<>();
    }
    /**
     * The value goes under the "$sys" extra, and the same string serves as both key and reporter
     * name, so both sinks receive the one-entry map.
     */
    public static void trackSpecialNotify(String value){
        HashMap<String,String>map = createMap(1);
        map.put("$sys",value);
        trackEvent("special_notify_click","special_notify_click",map);
    }

    public static void trackGuideCoupons(Context context){
        trackEvent(context,"V162_evaluate_coupons_click","引导使用优惠券");
    }
    
}
