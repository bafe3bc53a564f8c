/*
 * Keeps recent per-URL network stats in one shared instance: recordStat formats one-way time and
 * total size as a JSON-like string and stores it under the URL, dropping the oldest entries past a
 * size limit.
 */
package anetwork.channel.stat;

import anet.channel.util.StringUtils;

import anetwork.channel.statist.StatisticData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class NetworkStatCache implements INetworkStat {

    // Bounded, thread-safe cache of serialized stats keyed by URL
    private Map<String, String> TAG = Collections.synchronizedMap(new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            // Checked after each insert, so the map holds at most 39 entries.
            return size() >= 40;
        }
    });

    /**
     * Class initialization creates the instance once, on the first getInstance call.
     */
    private static class holder {
        public static NetworkStatCache INSTANCE = new NetworkStatCache();
    }

    public static NetworkStatCache getInstance() {
        return holder.INSTANCE;
    }

    private NetworkStatCache() {
    }

    @Override
    public void recordStat(String url, StatisticData stat) {
        // {"oneWayTime" : time, "totalSize" : bytes}

        if (StringUtils.isBlank(url)) {
            return;
        }
        StringBuilder sb = new StringBuilder(48);
        sb.append("{\"oneWayTime\" : ")
                .append(stat.oneWayTime_ANet)
                .append(", \"totalSize\" : ").
                append(stat.totalSize)
                .append("}");
        // Overwriting an existing URL keeps its original eviction position.
        TAG.put(url, sb.toString());
    }
}
