/*
 * Drives DrawGuide callbacks and element drawing through a Handler whose messages carry the frame,
 * single-refresh, init and pause commands. The public constructor always runs that handler on its
 * own background thread. On that thread, messages other than init are held back until
 * onDrawStart's init message succeeds, and init succeeds only once width and height are positive.
 * scheduleDraw, resumeDrawing and postTask run their work on the same handler thread. onDraw
 * paints the element list in order.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * description:绘图根管理事件
 * 
 * 
 * 管理DrawGuide的事件触发
 */
public class DrawManager implements Handler.Callback {
	
	private static final int MODE_UPDATE_FRAME = 1000;
	private static final int MODE_UPDATE_ONCE = 1001;
	private static final int MODE_INIT_FRAME = 1002;
	private static final int MODE_CALL_PAUSE = 1003;
	
	/** 将绘图线程放于UI线程*/
	private boolean useMainThread = false;
	
	private Context context;
	
	private int width;
	
	private int height;
	
	/**
	 * Used as the delay in milliseconds for repeating the single-refresh message. At its initial
	 * -1 no repeat is queued.
	 */
	private int currentIndex = -1;
	
	private Handler handler;
	
	private ManagerDrawGuide rootGuide;
	
	private List<ElementDraw> elements;
	
	/**
	 * Becomes true once, when initialisation succeeds, and opens the gate for all other queued
	 * messages.
	 */
	private boolean drawScheduled = false;
	
	/**
	 * @param useMainThread 是否在UI线程中处理绘图消息
	 */	
	private DrawManager(boolean useMainThread) {
		this.useMainThread = useMainThread;
		initialize();
    }
	
	/**初始化*/
	public DrawManager() {
		this(false);
	}
	
	private void initialize() {
		rootGuide = new ManagerDrawGuide();
        elements = new ArrayList<ElementDraw>();
        if (useMainThread) {
        	handler = new Handler(Looper.getMainLooper(), this);
        } else {
        	HandlerThread thread = new HandlerThread("guideThread");
            thread.start();
     		handler = new Handler(thread.getLooper(), this) {
     			public void dispatchMessage(Message msg) {
     				// Only the background-thread handler applies this gate. In main-thread mode
     				// every message is dispatched directly.
     				if (drawScheduled || MODE_INIT_FRAME == msg.what) {
     					super.dispatchMessage(msg);
     				} else {
     					// 初始化完成前，其余消息按原定时间重新投递
     					long time = msg.getData().getLong("atTime", msg.getWhen() - 1L);
     					Message copy = Message.obtain(msg);
     					copy.getData().putLong("atTime", time);
     					this.sendMessageAtTime(copy, time);
     				}
     			};
     		};
        }
	}
	
	private class ManagerDrawGuide extends ParentDrawGuide {
	}
	
	
	/**
	 * 绘图绘制线程开始时，调用此方法
	 */
	protected void onDrawStart() {
		// Time 0 puts the init message ahead of any delayed message already in the queue.
		handler.sendEmptyMessageAtTime(MODE_INIT_FRAME, 0L);
	}
	
	public boolean isDrawScheduled() {
		return drawScheduled;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MODE_UPDATE_FRAME:
			rootGuide.onUpdate();
			break;
		case MODE_UPDATE_ONCE:
			// With currentIndex 40, this queues an immediate frame update and another single
			// refresh 40 ms later, giving a repeating loop. Control then falls through to the
			// pause handling.
			if (getCurrentIndex() > -1) {
				resetThenSend(getCurrentIndex(), MODE_UPDATE_ONCE);
	    	}
			// 继续执行MODE_CALL_PAUSE的处理
		case MODE_CALL_PAUSE:
			rootGuide.onStop();
			onDrawEnd();
			rootGuide.onPause();
			break;
		case MODE_INIT_FRAME:
			synchronized(rootGuide) {
				// Locks on the root guide and checks the flag, so onInit runs at most once. With a
				// zero width or height the init message is consumed without effect.
				if (!drawScheduled && getWidth() > 0 && getHeight() > 0) {
					drawScheduled = true;
					rootGuide.setDrawManager(this);
					rootGuide.onInit();
				}
			}
			break;
		}
		return true;
	}
	
	
	/**
	 * Queues a frame update at once, then the given message after delay milliseconds.
	 */
	private void resetThenSend(int delay, int next) {
		sendUpdateDelayed(0);
		sendDelayed(delay, next);
	}
	
	private void sendUpdateDelayed(int delay) {
		Message m = new Message();
		m.what = MODE_UPDATE_FRAME;
		handler.sendMessageDelayed(m, delay);
	}
	
	private void sendDelayed(int delay, int what) {
		Message m = new Message();
		m.what = what;
		handler.sendMessageDelayed(m, delay);
	}
	
	/**
	 * Runs on the handler thread and cancels any pending single refresh before notifying the root
	 * guide.
	 */
	protected void scheduleDraw() {
		postTask(new Runnable() {

			@Override
			public void run() {
				handler.removeMessages(MODE_UPDATE_ONCE);
				rootGuide.onResume();
			}
		}, 0L);
	}
	
	
	/**
	 * Skips the restart while a refresh or frame message is still queued, so a second loop is
	 * never started alongside one already running.
	 */
	protected void resumeDrawing() {
		postTask(new Runnable() {

			@Override
			public void run() {
				if (handler.hasMessages(MODE_UPDATE_ONCE) || handler.hasMessages(MODE_UPDATE_FRAME)) {
					return;// 还在进行绘制中
				}
				sendDelayed(0, MODE_UPDATE_ONCE);
				rootGuide.onStart();
			}
		}, 0L);
	}
	
	protected void pauseDrawing() {
		handler.removeMessages(MODE_UPDATE_ONCE);
		if (!useMainThread) {
			// After the background looper quits, later sends and postTask calls on this handler
			// return false and their work does not run.
			handler.getLooper().quit();
		}
	}
	
	/**
	 * 获取当前的索引
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}
	
	public int getHeight() {
		return height;
	}
	
	protected void setHeight(int height) {
		this.height = height;
	}
	
	public int getWidth() {
		return width;
	}
	
	protected void setWidth(int width) {
		this.width = width;
	}
	
	protected void setContext(Context c) {
		this.context = c;
	}
	
	/**
	 * Returns the handler's result: false if the message could not be queued.
	 */
	public boolean postTask(Runnable r, long delay){
		return handler.postDelayed(r, delay);
	}
	
	/**
	 * 将touch事件交给根DrawGuide处理
	 * @param e
	 * @return true if the event is consumed.Otherwise false.
	 */
	protected boolean onTouchEvent(MotionEvent e) {
		return rootGuide.onTouchEvent(e);
	}
	
	/**
	 * 开始draw所有元素
	 * @param canvas
	 */
	protected void onDraw(Canvas canvas) {
        // Elements are drawn in list order, so later entries paint over earlier ones.
        for (int i = 0; i < elements.size(); i++) {
			elements.get(i).draw(canvas);
        }
    }

	protected void onDrawEnd() {
	}
}
