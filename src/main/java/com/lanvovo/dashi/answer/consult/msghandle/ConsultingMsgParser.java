/*
 * Opens the WebSocket for one consulting room through the room's ViewModel and routes each text
 * frame to typed callbacks. Each bind method subscribes one observer to the shared stream. The
 * observer tests the raw JSON (top-level "type", and for send-message frames also data.msg_type),
 * parses matching frames with Gson into a WssResponseModel, and forwards the result to the receive
 * callback. Connection events go to a separate callback. Construct the parser, set the callbacks,
 * then call subscribeMessages; callbacks are read when each event arrives, so events that come
 * while one is null are dropped.
 */
package com.lanvovo.dashi.answer.consult.msghandle;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.consult.enums.MsgLimitEnum;
import com.lanvovo.dashi.answer.consult.enums.MsgTypeEnum;
import com.lanvovo.dashi.answer.consult.enums.WssCommandTypeEnum;
import com.lanvovo.dashi.answer.consult.model.response.ErrorMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.PhraseListModel;
import com.lanvovo.dashi.answer.consult.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.SendImgMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendTextMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.answer.consult.model.response.WarningMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.ImageMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.answer.consult.model.response.sendMsgLimitModel;
import com.lanvovo.dashi.answer.consult.viewmodel.ConsultingRoomViewModel;
import com.lanvovo.dashi.answer.util.AskTeacherGsonHelper;
import com.lanvovo.dashi.websocket.WebSocketGenericObserver;
import com.lanvovo.dashi.websocket.WebSocketInfo;
import com.lanvovo.dashi.websocket.WebSocketObserver;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelHelper;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultingMsgParser {

	/**
	 * Comes from the provider for lifecycleOwner, so it is set once in the constructor and used
	 * only to open the connection.
	 */
	private ConsultingRoomViewModel viewModel;

	private Context context;

	private String roomId;

	/**
	 * Scopes both the ViewModel lookup and every subscription's lifetime.
	 */
	private LifecycleOwner lifecycleOwner;

	public ConsultingMsgParser(Context context, String roomId, LifecycleOwner lifecycleOwner) {
		this.context = context;
		this.roomId = roomId;
		this.lifecycleOwner = lifecycleOwner;
		// Must run after the fields are assigned, because the lookup reads lifecycleOwner.
		initViewModel();
	}

	private void initViewModel() {
		// Uses whatever provider ViewModelHelper returns for the owner, so other code using the
		// same owner and class gets this same ViewModel.
		viewModel = ViewModelHelper.getViewModelProvider(lifecycleOwner).get(ConsultingRoomViewModel.class);
	}

	/**
	 * Starts the connection for roomId and attaches all observers; nothing is received until this
	 * is called.
	 */
	public void subscribeMessages() {
		// Every bind method below subscribes to this one proxy. All subscriptions are tied to the
		// owner and end when it is destroyed. The shared stream already delivers on the main
		// thread, so each observer joins it at once, before the first event (the socket's open).
		ObservableSubscribeProxy<WebSocketInfo> webSocketInfo = viewModel.connectWebSocket(context, roomId)
				.as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner));
		// Each bind call adds its own subscriber, so a frame is tested by every observer and
		// handled by those whose test passes.
		bindErrorMsg(webSocketInfo);
		bindWarningMsg(webSocketInfo);
		// socket 连接监听
		bindSocketObserver(webSocketInfo);
		bindRoomInfo(webSocketInfo);
		bindToUserOnline(webSocketInfo);
		bindPhraseList(webSocketInfo);
		bindUnreadNum(webSocketInfo);
		bindMsgList(webSocketInfo);
		bindSendTextMsg(webSocketInfo);
		bindSendImgMsg(webSocketInfo);
		bindSendVoiceMsg(webSocketInfo);
		bindRecommendServerMsg(webSocketInfo);
		bindPayServerOrderMsg(webSocketInfo);
		bindSendMsgLimit(webSocketInfo);
	}

	/**
	 * Optional; when null, connection-state changes are ignored.
	 */
	private OnRoomConnectChangeCallback roomConnectChangeCallback;

	public void setRoomConnectChangeCallback(OnRoomConnectChangeCallback roomConnectChangeCallback) {
		this.roomConnectChangeCallback = roomConnectChangeCallback;
	}

	/**
	 * Optional; when null, parsed messages are still parsed but then discarded.
	 */
	private OnReceiveMsgCallback receiveMsgCallback;

	public void setReceiveMsgCallback(OnReceiveMsgCallback receiveMsgCallback) {
		this.receiveMsgCallback = receiveMsgCallback;
	}

	/**
	 * Maps the socket's lifecycle hooks to the room callback: subscription → connect start, open →
	 * connected, ping → reconnecting, pong → reconnected, error → connect error, close →
	 * disconnected. Each super call runs first so the base observer's handling happens before the
	 * callback.
	 */
	private void bindSocketObserver(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo){
		webSocketInfo.subscribe(new WebSocketObserver() {
			@Override
			public void onSubscribed(Disposable d) {
				super.onSubscribed(d);
				if (roomConnectChangeCallback != null) {
					roomConnectChangeCallback.onRoomConnectStart();
				}
			}

			@Override
			public void onOpen(@NonNull WebSocket webSocket) {
				super.onOpen(webSocket);
				if (roomConnectChangeCallback != null) {
					roomConnectChangeCallback.onRoomConnected();
				}
			}

			@Override
			public void onPing() {
				super.onPing();
				if (roomConnectChangeCallback != null) {
					roomConnectChangeCallback.onRoomReconnecting();
				}
			}

			@Override
			public void onPong() {
				super.onPong();
				if (roomConnectChangeCallback != null) {
					roomConnectChangeCallback.onRoomReconnected();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (roomConnectChangeCallback != null) {
					roomConnectChangeCallback.onRoomConnectError(e);
				}
			}

			@Override
			public void onClosed() {
				super.onClosed();
				if (roomConnectChangeCallback != null) {
					roomConnectChangeCallback.onRoomDisconnected();
				}
			}
		});
	}

	private void bindErrorMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		// Pattern shared by every message bind: shouldAccept filters on the raw text, createSource
		// turns accepted text into a one-item parse stream, and onResult receives the parsed
		// model.
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<ErrorMsgModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.ERROR);
			}

			@Override
			protected ObservableSource<WssResponseModel<ErrorMsgModel>> createSource(String text) {
				// The anonymous TypeToken subclass keeps the full generic type (WssResponseModel
				// of ErrorMsgModel) at runtime so Gson can fill the nested data field, which a
				// plain class literal would lose to erasure.
				return parseResponse(text, new TypeToken<WssResponseModel<ErrorMsgModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<ErrorMsgModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onErrorMsg(result);
				}
			}
		});
	}

	private void bindWarningMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<WarningMsgModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.WARNING);
			}

			@Override
			protected ObservableSource<WssResponseModel<WarningMsgModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<WarningMsgModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<WarningMsgModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onWarningMsg(result);
				}
			}
		});
	}

	private void bindRoomInfo(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<RoomInfoModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.ROOM_INFO);
			}

			@Override
			protected ObservableSource<WssResponseModel<RoomInfoModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<RoomInfoModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<RoomInfoModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onRoomInfo(result);
				}
			}
		});
	}

	private void bindToUserOnline(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<ToUserOnlineModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.IS_TO_USER_ONLINE);
			}

			@Override
			protected ObservableSource<WssResponseModel<ToUserOnlineModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<ToUserOnlineModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<ToUserOnlineModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onToUserOnline(result);
				}
			}
		});
	}

	private void bindPhraseList(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<PhraseListModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.TEACHER_PHRASE_LIST);
			}

			@Override
			protected ObservableSource<WssResponseModel<PhraseListModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<PhraseListModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<PhraseListModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onPhraseList(result);
				}
			}
		});
	}

	private void bindUnreadNum(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<UnreadNumModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.MSG_UNREAD_NUM);
			}

			@Override
			protected ObservableSource<WssResponseModel<UnreadNumModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<UnreadNumModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<UnreadNumModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onUnreadNum(result);
				}
			}
		});
	}

	private void bindMsgList(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<MsgListModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.MSG_LIST);
			}

			@Override
			protected ObservableSource<WssResponseModel<MsgListModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<MsgListModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<MsgListModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onMsgList(result);
				}
			}
		});
	}

	private void bindSendTextMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		// Text, image, voice, recommend-service and pay-service messages all arrive with the
		// send-message command type and are told apart only by data.msg_type.
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<SendTextMsgModel<TextMsg>>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isMsgType(text, MsgTypeEnum.TEXT);
			}

			@Override
			protected ObservableSource<WssResponseModel<SendTextMsgModel<TextMsg>>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<SendTextMsgModel<TextMsg>>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<SendTextMsgModel<TextMsg>> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onSendTextMsg(result);
				}
			}
		});
	}

	private void bindSendImgMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<SendImgMsgModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isMsgType(text, MsgTypeEnum.IMAGE);
			}

			@Override
			protected ObservableSource<WssResponseModel<SendImgMsgModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<SendImgMsgModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<SendImgMsgModel> result) {
				// Some image frames carry only a flat image URL. Wrapping it in an ImageMsg means
				// the callback can always read the image through getImg().
				if (result.getData().getImg() == null) {
					ImageMsg imgMsg = new ImageMsg();
					imgMsg.setImgUrl(result.getData().getImgUrl());
					result.getData().setImg(imgMsg);
				}
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onSendImgMsg(result);
				}
			}
		});
	}

	private void bindSendVoiceMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<SendVoiceMsgModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				// Also accepts voice-complete frames whose msg_type is voice, so both the initial
				// voice message and its completion reach onSendVoiceMsg.
				return isMsgType(text, MsgTypeEnum.VOICE) || isVoiceComplete(text);
			}

			@Override
			protected ObservableSource<WssResponseModel<SendVoiceMsgModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<SendVoiceMsgModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<SendVoiceMsgModel> result) {
				// As with images, a frame with only flat mediaSrc/mediaTime fields gets a VoiceMsg
				// built from them so getMedia() is populated for the callback.
				if (result.getData().getMedia() == null) {
					VoiceMsg voiceMsg = new VoiceMsg();
					voiceMsg.setMediaSrc(result.getData().getMediaSrc());
					voiceMsg.setMediaTime(result.getData().getMediaTime());
					result.getData().setMedia(voiceMsg);
				}
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onSendVoiceMsg(result);
				}
			}
		});
	}

	private void bindRecommendServerMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<RecommendServerMsgModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isMsgType(text, MsgTypeEnum.RECOMMEND_SERVER);
			}

			@Override
			protected ObservableSource<WssResponseModel<RecommendServerMsgModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<RecommendServerMsgModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<RecommendServerMsgModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onRecommendServerMsg(result);
				}
			}
		});
	}

	private void bindPayServerOrderMsg(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<PayServerOrderMsgModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isMsgType(text, MsgTypeEnum.PAY_SERVER);
			}

			@Override
			protected ObservableSource<WssResponseModel<PayServerOrderMsgModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<PayServerOrderMsgModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<PayServerOrderMsgModel> result) {
				if (receiveMsgCallback != null) {
					receiveMsgCallback.onPayServerOrderMsg(result);
				}
			}
		});
	}

	private void bindSendMsgLimit(ObservableSubscribeProxy<WebSocketInfo> webSocketInfo) {
		// The limit frame is one command, and its data.limitType decides which callback fires.
		webSocketInfo.subscribe(new WebSocketGenericObserver<WssResponseModel<sendMsgLimitModel>>() {
			@Override
			protected boolean shouldAccept(String text) {
				return isCommand(text, WssCommandTypeEnum.SEND_MSG_LIMIT);
			}

			@Override
			protected ObservableSource<WssResponseModel<sendMsgLimitModel>> createSource(String text) {
				return parseResponse(text, new TypeToken<WssResponseModel<sendMsgLimitModel>>() {
				}.getType());
			}

			@Override
			protected void onResult(WssResponseModel<sendMsgLimitModel> result) {
				if (receiveMsgCallback != null) {
					// LIMIT code → onSendMsgLimit, REMOVE_LIMIT code → onSendMsgLimitChanged; any
					// other limitType matches neither branch and the frame is silently dropped.
					if (MsgLimitEnum.LIMIT.getCode() == result.getData().getLimitType()) {
						receiveMsgCallback.onSendMsgLimit(result);
					} else if (MsgLimitEnum.REMOVE_LIMIT.getCode() == result.getData().getLimitType()) {
						receiveMsgCallback.onSendMsgLimitChanged(result);
					}
				}
			}
		});
	}

	/**
	 * Returns true only when the text parses as a JSON object whose "type" string equals the
	 * enum's code. Non-JSON text, a missing "type" or any other JSONException gives false, so
	 * binary or malformed frames simply match nothing.
	 */
	protected boolean isCommand(String text, WssCommandTypeEnum commandType) {
		try {
			JSONObject jsonObject = new JSONObject(text);
			// getString throws if "type" is absent, which lands in the catch and returns false
			// rather than comparing against null.
			String type = jsonObject.getString("type");
			return commandType.getCode().equals(type);
		} catch (JSONException e) {
		}
		return false;
	}

	/**
	 * Two-stage test: the frame must first be a send-message command, then data.msg_type must
	 * equal the enum code. For example, {"type": <SEND_MSG code>, "data": {"msg_type": <IMAGE
	 * code>}} passes for IMAGE and fails for TEXT.
	 */
	protected boolean isMsgType(String text, MsgTypeEnum msgType) {
		try {
			if (isCommand(text, WssCommandTypeEnum.SEND_MSG)) {
				// The text is parsed a second time here because isCommand does not return its
				// JSONObject.
				JSONObject jsonObject = new JSONObject(text);
				JSONObject dataObject = jsonObject.getJSONObject("data");
				// A missing "data" object or "msg_type" field throws JSONException and yields
				// false.
				return dataObject.getInt("msg_type") == msgType.getCode();
			}
		} catch (JSONException e) {
		}
		return false;
	}

	/**
	 * Same shape as isMsgType, but for the voice-complete command type, and fixed to msg_type
	 * VOICE.
	 */
	private boolean isVoiceComplete(String text) {
		try {
			JSONObject jsonObject = new JSONObject(text);
			String type = jsonObject.getString("type");
			if (WssCommandTypeEnum.VOICE_COMPLETE.getCode().equals(type)) {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				return dataObject.getInt("msg_type") == MsgTypeEnum.VOICE.getCode();
			}
		} catch (JSONException e) {
		}
		return false;
	}

	/**
	 * Builds a cold one-item stream: Gson parsing runs when the stream is subscribed, and the
	 * result is either one onNext followed by onComplete, or a single onError.
	 */
	private static <T> Observable<T> parseResponse(final String json, final Type type) {
		return Observable.create(new ObservableOnSubscribe<T>() {
			@Override
			public void subscribe(ObservableEmitter<T> emitter) throws Exception {
				try {
					// The type argument is the full generic Type from a TypeToken, so the
					// unchecked result is assigned to T on the caller's promise that the type
					// matches.
					T ret = AskTeacherGsonHelper.getInstance().fromJson(json, type);
					// Gson can return null, for example for empty or "null" input. That is turned
					// into an error, because an Rx emitter does not allow null items.
					if (ret == null) {
						emitter.onError(new NullPointerException("parseResponse 解析出错 type : " + type));
						return;
					}
					emitter.onNext(ret);
					emitter.onComplete();
				} catch (Exception e) {
					e.printStackTrace();
					emitter.onError(e);
				}
			}
		}).compose(RxSchedulerUtil.ioMainScheduler());
	}

}
