/*
 * Routes the incoming frames of one consulting room's WebSocket to registered page listeners.
 * subscribeAll opens the connection through ConsultingRoomViewModel and gets back a single
 * lifecycle-bound stream of WebSocketInfo. It attaches one connection observer and one WssObserver
 * per server frame kind. Each WssObserver tests the raw JSON text with isCommand, isMsgType or
 * isVoiceComplete, turns a matching frame into a typed WssResponseModel through parseModel, and
 * fans the result out to every MessageListener in registration order. Connection lifecycle events
 * go instead to the single optional ConnectionListener. Listeners and the callback should be
 * registered before subscribeAll so that early frames reach them.
 */
package com.lanvovo.dashi.answer.chat.socket;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.consult.viewmodel.ConsultingRoomViewModel;
import com.lanvovo.dashi.websocket.ConnectionObserver;
import com.lanvovo.dashi.websocket.WebSocketInfo;
import com.lanvovo.dashi.websocket.WssObserver;
import com.lanvovo.dashi.websocket.listener.ConnectionListener;
import com.lanvovo.dashi.websocket.listener.MessageListener;
import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ErrorMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.PhraseListModel;
import com.lanvovo.dashi.websocket.model.response.RecommendGoodsMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.ReportCardModel;
import com.lanvovo.dashi.websocket.model.response.RewardMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgLimitModel;
import com.lanvovo.dashi.answer.consult.model.response.SendTextMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.answer.consult.model.response.WarningMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.ImageMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.lanvovo.dashi.websocket.type.WssCommandType;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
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
import java.util.ArrayList;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultingRoomSocketHandler {
    /**
     * JSON keys used to classify frames: "type" is the top-level string command code, and "data"
     * is the nested object whose integer "msg_type" separates the chat message kinds carried under
     * the SEND_MSG command.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    private static final String KEY_MSG_TYPE = "msg_type";

    private Context context;
    private String roomId;
    private LifecycleOwner lifecycleOwner;
    private ConsultingRoomViewModel viewModel;
    /**
     * Optional single receiver of connection state; every connection hook null-checks it, so it
     * may be set late or never, and a later setCallback replaces it.
     */
    private ConnectionListener callback;

    /**
     * Created lazily by addListener, so it stays null until the first listener is added, and every
     * frame handler iterates it directly; delivery follows insertion order, and a listener added
     * twice is called twice per frame.
     */
    private ArrayList<MessageListener> listeners;

    /**
     * Built on first getRoomApi call and then reused, so every caller shares one ChatRoomApi bound
     * to this handler.
     */
    private ChatRoomApi roomApi;

    /**
     * Only stores the arguments and looks up the view model; no socket is opened until
     * subscribeAll is called.
     */
    public ConsultingRoomSocketHandler(Context context, String roomId, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.roomId = roomId;
        this.lifecycleOwner = lifecycleOwner;
        // The view model is fetched through the lifecycle owner's provider rather than created
        // here, so the page and this handler can work on the same ConsultingRoomViewModel obtained
        // from that owner.
        this.viewModel = ViewModelHelper.getProvider(lifecycleOwner).get(ConsultingRoomViewModel.class);
    }

    /**
     * Wires every observer onto the connection; each call here subscribes independently to the
     * same proxy, and calling subscribeAll again requests a new connection observable from the
     * view model and attaches a second full set of observers.
     */
    public void subscribeAll() {
        // The connection work is moved to the IO scheduler, and the stream is converted into an
        // AutoDispose proxy tied to lifecycleOwner so the subscriptions end with that lifecycle
        // instead of needing manual disposal.
        ObservableSubscribeProxy<WebSocketInfo> info = viewModel
                .connectWebSocket(context, roomId)
                .subscribeOn(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(lifecycleOwner));

        // The observers share no state with each other, so this sequence only fixes subscription
        // order; each one filters the same frames for its own kind.
        subscribeConnection(info);
        subscribeError(info);
        subscribeWarning(info);
        subscribeRoomInfo(info);
        subscribeToUserOnline(info);
        subscribePhraseList(info);
        subscribeUnreadNum(info);
        subscribeRemindFreeCallTime(info);
        subscribeMsgList(info);
        subscribeTextMsg(info);
        subscribeImageMsg(info);
        subscribeVoiceMsg(info);
        subscribeRecommendServer(info);
        subscribeRecommendGoods(info);
        subscribePayServerOrder(info);
        subscribeMsgLimit(info);
        subscribeRoomClose(info);
        subscribeReOpenRoom(info);
        subscribeReward(info);
        subscribeCallResult(info);
        subscribeWarnTip(info);
        subscribeReportCard(info);
        subscribeDeleteMsg(info);
        subscribeCoupon(info);
        subscribeDelayTime(info);
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * 接通电话的结果消息
     */
    private void subscribeCallResult(ObservableSubscribeProxy<WebSocketInfo> info) {
        // Call results arrive as SEND_MSG frames whose msg_type is CALL_RESULT, and they are
        // parsed into the same text-message model as ordinary chat text, so listeners tell the two
        // apart only by which callback fires.
        info.subscribe(new WssObserver<WssResponseModel<SendTextMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                return isMsgType(message, MsgType.CALL_RESULT);
            }

            @Override
            protected ObservableSource<WssResponseModel<SendTextMsgModel>> createObservable(String message) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds the nested payload as TextMsg rather than a generic map; the observer's
                // declared type stays raw.
                return parseModel(message, new TypeToken<WssResponseModel<SendTextMsgModel<TextMsg>>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<SendTextMsgModel> responseModel) {
                // No null check on the list here, so at least one addListener call must precede
                // frames of this kind.
                for (MessageListener listener : listeners) {
                    listener.onCallResult(responseModel);
                }
            }
        });
    }

    /**
     * Wraps one Gson parse in a single-item Observable: it emits the parsed model then completes,
     * or emits an error. Because it is subscribed on the IO scheduler, the JSON work runs off the
     * caller's thread.
     */
    private static <T> Observable<T> parseModel(String json, Type type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    T result = GsonUtil.fromJson(json, type);
                    // A null parse result is converted into an error, because RxJava 2 rejects
                    // null items passed to onNext; the message names the target type to help trace
                    // which frame kind failed.
                    if (result == null) {
                        emitter.onError(new IllegalStateException("parseResponse 解析出错 type : " + type));
                    } else {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    // A parse exception is both printed and forwarded as onError, so a malformed
                    // frame surfaces as an error on this inner Observable rather than being
                    // dropped silently.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(RxSchedulerUtil.io());
    }

    /**
     * 是否接入（在线）
     */
    private void subscribeToUserOnline(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<ToUserOnlineModel>>() {
            @Override
            protected boolean matches(String message) {
                // Presence frames are selected by their top-level command code alone, with no look
                // at the data object.
                return isCommand(message, WssCommandType.IS_TO_USER_ONLINE);
            }

            @Override
            protected ObservableSource<WssResponseModel<ToUserOnlineModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<ToUserOnlineModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<ToUserOnlineModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onToUserOnline(responseModel);
                }
            }
        });
    }

    /**
     * 未读消息数量
     */
    private void subscribeUnreadNum(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<UnreadNumModel>>() {
            @Override
            protected boolean matches(String message) {
                // Unread-count frames are matched on their own command code, not as a SEND_MSG
                // message type.
                return isCommand(message, WssCommandType.MSG_UNREAD_NUM);
            }

            @Override
            protected ObservableSource<WssResponseModel<UnreadNumModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<UnreadNumModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<UnreadNumModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onUnreadNum(responseModel);
                }
            }
        });
    }

    /**
     * 文字消息
     */
    private void subscribeTextMsg(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<SendTextMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Plain chat text needs both the SEND_MSG command and msg_type TEXT; a SEND_MSG
                // frame with any other msg_type is left to the other observers.
                return isMsgType(message, MsgType.TEXT);
            }

            @Override
            protected ObservableSource<WssResponseModel<SendTextMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<SendTextMsgModel<TextMsg>>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<SendTextMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onTextMsg(responseModel);
                }
            }
        });
    }

    /**
     * 优惠券
     */
    private void subscribeCoupon(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<CouponMsgModel>>() {

            @Override
            protected boolean matches(String message) {
                // Coupons travel as a chat message type under SEND_MSG, so they are matched
                // through isMsgType like text.
                return isMsgType(message, MsgType.COUPON);
            }

            @Override
            protected ObservableSource<WssResponseModel<CouponMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<CouponMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<CouponMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onCoupon(responseModel);
                }
            }
        });
    }

    /**
     * 警告提示
     */
    private void subscribeWarnTip(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<WarnTipModel>>() {
            @Override
            protected boolean matches(String message) {
                // Warning tips are a SEND_MSG message type, separate from the WARNING command
                // handled by subscribeWarning.
                return isMsgType(message, MsgType.WARN_TIP);
            }

            @Override
            protected ObservableSource<WssResponseModel<WarnTipModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<WarnTipModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<WarnTipModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onWarnTip(responseModel);
                }
            }
        });
    }

    /**
     * 语音消息
     */
    private void subscribeVoiceMsg(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<SendVoiceMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Voice messages are not matched by isMsgType: they arrive under the
                // VOICE_COMPLETE command instead of SEND_MSG, so isVoiceComplete checks that
                // command plus msg_type VOICE.
                return isVoiceComplete(message);
            }

            @Override
            protected ObservableSource<WssResponseModel<SendVoiceMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<SendVoiceMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<SendVoiceMsgModel> responseModel) {
                // When the frame carries only the flat mediaSrc and mediaTime fields, a VoiceMsg
                // is built from them and attached, so listeners can read getMedia() for either
                // frame shape.
                if (responseModel.getData().getMedia() == null) {
                    VoiceMsg v = new VoiceMsg();
                    v.setMediaSrc(responseModel.getData().getMediaSrc());
                    v.setMediaTime(responseModel.getData().getMediaTime());
                    responseModel.getData().setMedia(v);
                }
                for (MessageListener listener : listeners) {
                    listener.onVoiceMsg(responseModel);
                }
            }
        });
    }

    /**
     * 连接状态
     */
    private void subscribeConnection(ObservableSubscribeProxy<WebSocketInfo> info) {
        // Each hook first runs ConnectionObserver's own handling through super and then forwards
        // to the callback: onStart calls onDisconnect, onRetry calls onReconnect, onResume calls
        // onReady, onSubscribe calls onClosed, onError calls onFailure and onOpen calls onConnect.
        info.subscribe(new ConnectionObserver() {

            @Override
            public void onStart() {
                super.onStart();
                if (callback != null) {
                    callback.onDisconnect();
                }
            }

            @Override
            public void onRetry() {
                super.onRetry();
                if (callback != null) {
                    callback.onReconnect();
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                if (callback != null) {
                    callback.onReady();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable is passed through unchanged, so the callback sees the same
                // exception the stream reported.
                super.onError(throwable);
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }

            @Override
            public void onOpen(@NonNull WebSocket webSocket) {
                super.onOpen(webSocket);
                if (callback != null) {
                    callback.onConnect();
                }
            }
        });
    }

    /**
     * 聊天室信息
     */
    private void subscribeRoomInfo(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<RoomInfoModel>>() {
            @Override
            protected boolean matches(String message) {
                // Room details are picked out by the ROOM_INFO command code; the whole frame,
                // including its envelope, is handed to Gson.
                return isCommand(message, WssCommandType.ROOM_INFO);
            }

            @Override
            protected ObservableSource<WssResponseModel<RoomInfoModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<RoomInfoModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<RoomInfoModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onRoomInfo(responseModel);
                }
            }
        });
    }

    /**
     * 警告信息
     */
    private void subscribeWarning(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<WarningMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Matched as a top-level command, which is distinct from the WARN_TIP message type
                // under SEND_MSG.
                return isCommand(message, WssCommandType.WARNING);
            }

            @Override
            protected ObservableSource<WssResponseModel<WarningMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<WarningMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<WarningMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onWarning(responseModel);
                }
            }
        });
    }

    /**
     * 重新打开房间
     */
    private void subscribeReOpenRoom(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<String>>() {
            @Override
            protected boolean matches(String message) {
                return isCommand(message, WssCommandType.RE_OPEN_ROOM);
            }

            @Override
            protected ObservableSource<WssResponseModel<String>> createObservable(String message) {
                // The reopen frame's data is parsed as a plain String, so a data value that is an
                // object rather than a string would make Gson fail and route this frame to the
                // error path of parseModel.
                return parseModel(message, new TypeToken<WssResponseModel<String>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<String> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onReOpenRoom(responseModel);
                }
            }
        });
    }

    /**
     * 打赏
     */
    private void subscribeReward(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<RewardMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Rewards are matched as a SEND_MSG message type, so they share the SEND_MSG
                // command with text, images and coupons.
                return isMsgType(message, MsgType.REWARD);
            }

            @Override
            protected ObservableSource<WssResponseModel<RewardMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<RewardMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<RewardMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onReward(responseModel);
                }
            }
        });
    }

    /**
     * Report cards are selected as SEND_MSG frames whose msg_type is REPORT_CARD, parsed into
     * ReportCardModel, and passed to each listener's onReportCard.
     */
    private void subscribeReportCard(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<ReportCardModel>>() {
            @Override
            protected boolean matches(String message) {
                return isMsgType(message, MsgType.REPORT_CARD);
            }

            @Override
            protected ObservableSource<WssResponseModel<ReportCardModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<ReportCardModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<ReportCardModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onReportCard(responseModel);
                }
            }
        });
    }

    /**
     * 问答推荐服务
     */
    private void subscribeRecommendServer(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<RecommendServerMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Service recommendations arrive as a SEND_MSG message type and go to
                // onRecommendServer.
                return isMsgType(message, MsgType.RECOMMEND_SERVER);
            }

            @Override
            protected ObservableSource<WssResponseModel<RecommendServerMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<RecommendServerMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<RecommendServerMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onRecommendServer(responseModel);
                }
            }
        });
    }

    /**
     * 商品推荐
     */
    private void subscribeRecommendGoods(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<RecommendGoodsMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Goods recommendations arrive as their own SEND_MSG message type, separate from
                // service recommendations.
                return isMsgType(message, MsgType.RECOMMEND_GOODS);
            }

            @Override
            protected ObservableSource<WssResponseModel<RecommendGoodsMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<RecommendGoodsMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<RecommendGoodsMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onRecommendGoods(responseModel);
                }
            }
        });
    }

    /**
     * 常用语列表
     */
    private void subscribePhraseList(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<PhraseListModel>>() {
            @Override
            protected boolean matches(String message) {
                // The phrase list comes back as its own command, so it is matched by the top-level
                // code alone.
                return isCommand(message, WssCommandType.TEACHER_PHRASE_LIST);
            }

            @Override
            protected ObservableSource<WssResponseModel<PhraseListModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<PhraseListModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<PhraseListModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onPhraseList(responseModel);
                }
            }
        });
    }

    /**
     * 支付服务订单
     */
    private void subscribePayServerOrder(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<PayServerOrderMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Service payment orders are matched as SEND_MSG frames whose msg_type is
                // PAY_SERVER.
                return isMsgType(message, MsgType.PAY_SERVER);
            }

            @Override
            protected ObservableSource<WssResponseModel<PayServerOrderMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<PayServerOrderMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<PayServerOrderMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onPayServerOrder(responseModel);
                }
            }
        });
    }

    /**
     * 消息列表
     */
    private void subscribeMsgList(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<MsgListModel>>() {
            @Override
            protected boolean matches(String message) {
                // A MSG_LIST command frame carries the message list; it is parsed whole into
                // MsgListModel before delivery.
                return isCommand(message, WssCommandType.MSG_LIST);
            }

            @Override
            protected ObservableSource<WssResponseModel<MsgListModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<MsgListModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<MsgListModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onMsgList(responseModel);
                }
            }
        });
    }

    /**
     * 删除消息
     */
    private void subscribeDeleteMsg(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<DeleteMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Deletions are matched as a command and parsed into DeleteMsgModel, the same
                // model class kept in the request package.
                return isCommand(message, WssCommandType.DELETE_MSG);
            }

            @Override
            protected ObservableSource<WssResponseModel<DeleteMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<DeleteMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<DeleteMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onDeleteMsg(responseModel);
                }
            }
        });
    }

    /**
     * 图片消息
     */
    private void subscribeImageMsg(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<SendImgMsgModel>>() {

            @Override
            protected boolean matches(String message) {
                // Images are matched as SEND_MSG with msg_type IMAGE, unlike voice messages, which
                // use a separate command.
                return isMsgType(message, MsgType.IMAGE);
            }

            @Override
            protected ObservableSource<WssResponseModel<SendImgMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<SendImgMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<SendImgMsgModel> responseModel) {
                // When the frame has only a flat image URL, an ImageMsg wrapping it is attached,
                // so listeners can always read getImg() regardless of which shape the server sent.
                if (responseModel.getData().getImg() == null) {
                    ImageMsg v = new ImageMsg();
                    v.setImgUrl(responseModel.getData().getImgUrl());
                    responseModel.getData().setImg(v);
                }
                for (MessageListener listener : listeners) {
                    listener.onImageMsg(responseModel);
                }
            }
        });
    }

    /**
     * 发送消息是否超出限制
     */
    private void subscribeMsgLimit(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<SendMsgLimitModel>>() {

            @Override
            protected boolean matches(String message) {
                // One command covers both outcomes; the data's limit() flag decides which listener
                // callback runs.
                return isCommand(message, WssCommandType.SEND_MSG_LIMIT);
            }

            @Override
            protected ObservableSource<WssResponseModel<SendMsgLimitModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<SendMsgLimitModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<SendMsgLimitModel> responseModel) {
                for (MessageListener listener : listeners) {
                    if (listener != null) {
                        // Each listener gets exactly one of the two callbacks per frame:
                        // onMsgLimited when limit() is true, otherwise onMsgNotLimited.
                        if (responseModel.getData().limit()) {
                            listener.onMsgLimited(responseModel);
                        } else {
                            listener.onMsgNotLimited(responseModel);
                        }
                    }
                }
            }
        });
    }

    /**
     * 剩余免费通话时间提醒
     */
    private void subscribeRemindFreeCallTime(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<RemindFreeCallTimeModel>>() {
            @Override
            protected boolean matches(String message) {
                // Free-call reminders are matched by their command code and delivered unchanged to
                // onRemindFreeCallTime.
                return isCommand(message, WssCommandType.USER_REMIND_FREE_CALL_TIME);
            }

            @Override
            protected ObservableSource<WssResponseModel<RemindFreeCallTimeModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<RemindFreeCallTimeModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<RemindFreeCallTimeModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onRemindFreeCallTime(responseModel);
                }
            }
        });
    }

    /**
     * 聊天室关闭
     */
    private void subscribeRoomClose(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<RoomCloseModel>>() {

            @Override
            protected boolean matches(String message) {
                // Room closing is a command frame, and its payload is parsed into RoomCloseModel
                // before delivery.
                return isCommand(message, WssCommandType.CLOSE_ROOM);
            }

            @Override
            protected ObservableSource<WssResponseModel<RoomCloseModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<RoomCloseModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<RoomCloseModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onRoomClose(responseModel);
                }
            }
        });
    }

    /**
     * 错误信息
     */
    private void subscribeError(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<ErrorMsgModel>>() {

            @Override
            protected boolean matches(String message) {
                // Server error frames are ordinary data matched by the ERROR command; they go to
                // onErrorMsg and do not reach the connection callback's onFailure.
                return isCommand(message, WssCommandType.ERROR);
            }

            @Override
            protected ObservableSource<WssResponseModel<ErrorMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<ErrorMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<ErrorMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onErrorMsg(responseModel);
                }
            }
        });
    }

    /**
     * 延迟时间
     */
    private void subscribeDelayTime(ObservableSubscribeProxy<WebSocketInfo> info) {
        info.subscribe(new WssObserver<WssResponseModel<DelayTimeMsgModel>>() {
            @Override
            protected boolean matches(String message) {
                // Delay-time notices arrive as a SEND_MSG message type and are passed unchanged to
                // onDelayTime.
                return isMsgType(message, MsgType.DELAY_TIME);
            }

            @Override
            protected ObservableSource<WssResponseModel<DelayTimeMsgModel>> createObservable(String message) {
                return parseModel(message, new TypeToken<WssResponseModel<DelayTimeMsgModel>>() {
                }.getType());
            }

            @Override
            protected void onMessage(WssResponseModel<DelayTimeMsgModel> responseModel) {
                for (MessageListener listener : listeners) {
                    listener.onDelayTime(responseModel);
                }
            }
        });
    }

    /**
     * Returns true only when the frame is a JSON object whose top-level "type" string equals the
     * command's code. For example, a frame whose "type" holds ROOM_INFO's code passes for
     * ROOM_INFO and fails for every other command.
     */
    protected boolean isCommand(String message, WssCommandType type) {
        try {
            JSONObject object = new JSONObject(message);
            // A frame that is not valid JSON, or has no "type" key, throws JSONException, and the
            // catch turns that into false, so unreadable frames match nothing.
            String typeString = object.getString(KEY_TYPE);
            return type.getCode().equals(typeString);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Matches a chat message of one kind in two steps: the frame must first pass isCommand for
     * SEND_MSG, and then data.msg_type must equal the kind's code. For example, a SEND_MSG frame
     * whose msg_type is IMAGE's code gives false for TEXT and true for IMAGE.
     */
    protected boolean isMsgType(String message, MsgType type) {
        try {
            boolean isCommand = isCommand(message, WssCommandType.SEND_MSG);
            boolean msgTypes = false;
            if (isCommand) {
                // The frame is parsed a second time here because isCommand does not return its
                // JSONObject.
                JSONObject object = new JSONObject(message);
                JSONObject jObject = object.getJSONObject(KEY_DATA);
                // A missing "data" object or "msg_type" field throws JSONException, which is
                // caught and yields false, so a SEND_MSG frame without a message kind matches no
                // message type.
                msgTypes = jObject.getInt(KEY_MSG_TYPE) == type.getCode();
            }
            return isCommand && msgTypes;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Same two-step test as isMsgType, but keyed on the VOICE_COMPLETE command and fixed to the
     * VOICE message kind, parsing the frame only once.
     */
    private boolean isVoiceComplete(String message) {
        try {
            JSONObject object = new JSONObject(message);
            String typeString = object.getString(KEY_TYPE);
            boolean isCommand = WssCommandType.VOICE_COMPLETE.getCode().equals(typeString);
            if (isCommand) {
                JSONObject jObject = object.getJSONObject(KEY_DATA);
                return jObject.getInt(KEY_MSG_TYPE) == MsgType.VOICE.getCode();
            }
        } catch (JSONException e) {
            return false;
        }
        // Reached when the command is not VOICE_COMPLETE; the data object is never read in that
        // case.
        return false;
    }


    public ConsultingRoomViewModel getViewModel() {
        return viewModel;
    }

    public void setCallback(ConnectionListener callback) {
        this.callback = callback;
    }

    /**
     * Listeners can only be added, never removed, and no duplicate check is made.
     */
    public void addListener(MessageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * The requests the page sends into the room over this handler's socket.
     */
    public ChatRoomApi getRoomApi() {
        // The check and the lazy creation are not synchronized, so this getter assumes calls come
        // from one thread.
        if (roomApi == null) {
            roomApi = new ChatRoomApi(this);
        }
        return roomApi;
    }
}
