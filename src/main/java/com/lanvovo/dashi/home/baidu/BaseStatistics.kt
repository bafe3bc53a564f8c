package com.lanvovo.dashi.home.baidu

/**
 * 统计基类：各模块的统计对象（如 PersonalStatistics）继承它，事件经 EventTracker 上报
 */
open class BaseStatistics
