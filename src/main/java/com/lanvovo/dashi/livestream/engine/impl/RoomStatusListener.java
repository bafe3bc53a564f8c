package com.lanvovo.dashi.livestream.engine.impl;

import im.zego.zegoexpress.callback.IZegoEventHandler;

/**
 * Listener of room status callbacks (streams, users, online count, extra info, room state),
 * registered with the engine's RoomEventSubject.
 */
abstract class RoomStatusListener extends IZegoEventHandler {
}
