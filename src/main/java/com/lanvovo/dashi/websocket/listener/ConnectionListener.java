package com.lanvovo.dashi.websocket.listener;

/**
 * 连接 监听
 */

public interface ConnectionListener {
	/**
	 * 连接
	 */
	void onConnect();

	/**
	 * 关闭连接
	 */
	void onDisconnect();

	/**
	 * 重连
	 */
	void onReconnect();

	/**
	 * Separate from onConnect; implementations must supply both, as neither has a default.
	 */
	void onReady();

	/**
	 * 关闭连接
	 */
	void onClosed();

	/**
	 * 发生错误
	 *
	 * @param th 异常
	 */
	void onFailure(Throwable th);
}
