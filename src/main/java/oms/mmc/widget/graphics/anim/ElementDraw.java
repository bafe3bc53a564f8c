package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;

/**
 * 定义一个绘图元素
 */
public abstract class ElementDraw {
	
	/**
	 * Starts as an empty string rather than null.
	 */
	private String label = "";
	/**
	 * 绘制{@link ElementDraw}
	 * @param canvas
	 */
	protected abstract void draw(Canvas canvas);
}
