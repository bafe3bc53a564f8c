// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh:SmartRefreshLayout,
// not served by Maven): how a header or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
