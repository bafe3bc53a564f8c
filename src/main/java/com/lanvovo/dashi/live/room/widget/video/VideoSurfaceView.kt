/*
 * A SurfaceView subclass that adds no behaviour of its own: each of its three constructors passes
 * every argument straight to SurfaceView.
 */
package com.lanvovo.dashi.live.room.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class VideoSurfaceView : SurfaceView {

    // 可用构造方法：用于XML或代码创建视图
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
