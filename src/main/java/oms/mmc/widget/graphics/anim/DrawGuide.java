package oms.mmc.widget.graphics.anim;

import android.view.MotionEvent;

/**
 * description:绘图元素基类，所有绘图元素继承自此基类来实现
 */
public class DrawGuide {
	

	private ParentDrawGuide parentGuide;
	
	private DrawManager drawManager;
	
	/**
	 * @return the {@link DrawManager}
	 */
	protected DrawManager getDrawManager() {
		return drawManager;
	}

	/**
	 * @param draw DrawManager
	 */
	void setDrawManager(DrawManager draw) {
		// Package-private, so only this package attaches the manager. DrawManager does so on the
		// root guide during its init message.
		drawManager = draw;
	}
	
	/**
	 * 绘图初始化时调用
	 */
	protected void onInit() {}
	
	/**
	 * 恢复绘制时调用
	 */
	protected void onStart() {}
	
	/**
	 * 单次刷新时，在onDrawEnd之前调用
	 */
	protected void onStop() {}
	
	/**
	 * 单次刷新时，在onDrawEnd之后调用
	 */
	protected void onPause() {}
	
	/**
	 * 取消待执行的单次刷新后调用
	 */
	protected void onResume() {}
	
	/**
	 * 收到整帧刷新消息时调用
	 */
	protected void onUpdate() {}
	
	/**
	 * 由DrawManager转发的触摸事件
	 * @param e MotionEvent
	 * @return true if the event is consumed.Otherwise false.
	 */
	protected boolean onTouchEvent(MotionEvent e) {
		// By default touches are not consumed.
		return false;
	}
	
	/**
	 * 设置父节点DrawGuide
	 * @param p ParentDrawGuide
	 */
	void setParentGuide(ParentDrawGuide p) {
		parentGuide = p;
	}


}
