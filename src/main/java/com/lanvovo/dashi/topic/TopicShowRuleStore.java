/*
 * Persists one boolean, topic_show_rule, in the multi-process MMKV instance with ID dashi_topic,
 * so every process reads the same value; it reads false until something is saved.
 */
package com.lanvovo.dashi.topic;

import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.tencent.mmkv.MMKV;

public class TopicShowRuleStore {
    private static final String SHOW_RULE_KEY = "topic_show_rule";

    public static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_topic", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean isShowRule() {
        return KVUtil.getBoolean(getStore(), SHOW_RULE_KEY, false);
    }

    public static void setShowRule(boolean isShowRule) {
        KVUtil.putBoolean(getStore(), SHOW_RULE_KEY, isShowRule);
    }

}
