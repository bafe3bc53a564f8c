package com.lanvovo.dashi.home.recomm;

/**
 * 首页推荐流中各模块的类型，标题栏的"更多"按此打开对应列表
 */
public enum ItemTypeEnum {
    TEACHER_SERVER,
    CONSULT,
    LIVE,
    FM,
    COURSE,
    TOOLS
}
