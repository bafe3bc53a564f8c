package com.lanvovo.dashi.websocket;

/**
 * 心跳字符串回调
 */
public interface HeartBeatGenerateCallback
{
	/**
	 * 产生心跳报文正文
	 *
	 * @return 返回心跳正文
	 */
	String generateHeartBeat();
}
