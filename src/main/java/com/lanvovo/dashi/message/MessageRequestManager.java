package com.lanvovo.dashi.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.message.enums.MessageCategoryEnum;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.interact.model.InteractMainModel;
import com.lanvovo.dashi.message.main.model.FreeChatRoomModel;
import com.lanvovo.dashi.message.main.model.UnreadMessageModel;
import com.lanvovo.dashi.message.notice.model.NoticeMessageModel;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.lanvovo.dashi.service.message.InteractType;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 消息模块请求管理.
 *
 */
public class MessageRequestManager {
    private MessageRequestManager() {
    }

    /**
     * 免费问卜室列表.
     *
     * @param tag  Request tag
     * @param page 页数
     */
    public static Observable<HttpModel<HttpListModel<FreeChatRoomModel>>> getFreeChatRooms(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<FreeChatRoomModel>>>() {
        }.getType();
        String url = ApiUrl.FREE_CHAT_ROOMS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 消息未读数量请求.
     *
     * @param tag Request tag
     */
    public static Observable<HttpModel<UnreadMessageModel>> getUnreadMessages(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UnreadMessageModel>>() {
        }.getType();
        String url = ApiUrl.MESSAGE_UNREAD_COUNT;
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * 标记已读.
     *
     * @param tag       Request tag
     * @param type      类型 {@link com.lanvovo.dashi.message.enums.MessageCategoryEnum}
     * @param messageId 消息id
     */
    public static Observable<HttpModel> markMessageRead(Context context, String tag, String type, String messageId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.MESSAGE_MARK_READ;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("type", type);
        params.put("message_id", messageId);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, modelType, params, headers);
    }

    /**
     * 清除消息 {@link com.lanvovo.dashi.message.enums.MessageCategoryEnum}
     */
    public static Observable<HttpModel> clearMessagesByType(Context context, String tag, String type) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.MESSAGE_CLEAR;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("type", type);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, modelType, params, headers);
    }

    /**
     * 填充请求参数.
     *
     * @param params       参数对象
     * @param page         页数
     * @param category     消息类型 {@link com.lanvovo.dashi.message.enums.MessageCategoryEnum}
     * @param interactType 互动的子类型 仅互动类消息需要
     */
    private static void fillMessageParams(HttpParams params, int page, MessageCategoryEnum category, String interactType) {
        params.put("type", category.getType());
        params.put("page", page);
        params.put("size", 20);
        if (!TextUtils.isEmpty(interactType)) {
            params.put("interact_type", interactType);
        }
    }

    /**
     * 获取公告消息列表.
     *
     * @param tag  Request tag
     * @param page 页数
     */
    public static Observable<HttpModel<HttpListModel<NoticeMessageModel>>> getNoticeMessages(
            Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<NoticeMessageModel>>>() {
        }.getType();
        String url = ApiUrl.MESSAGE_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        fillMessageParams(params, page, MessageCategoryEnum.NOTICE, null);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取系统消息接口.
     *
     * @param page 页数
     */
    public static Observable<HttpModel<HttpListModel<ServerMessageModel>>> getServerMessages(
            Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ServerMessageModel>>>() {
        }.getType();
        String url = ApiUrl.MESSAGE_LIST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        HttpMethod method = HttpMethod.GET;
        fillMessageParams(params, page, MessageCategoryEnum.SERVER, null);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取互动消息主数据与用户话题互动消息,合并为一个列表.
     *
     * @param tag  Request tag
     * @param page 页数
     */
    public static Observable<ArrayList<HttpModel<? extends Serializable>>> getAllMessages(
            Context context, String tag, int page) {

        return Observable
                .concat(
                        getInteractMain(context, tag),
                        getInteractEntries(context, tag, InteractType.USER_TOPIC.getType(), page))
                .collect(
                        new Callable<ArrayList<HttpModel<? extends Serializable>>>() {
                            @Override
                            public ArrayList<HttpModel<? extends Serializable>> call() throws Exception {
                                return new ArrayList<>();
                            }
                        },
                        new BiConsumer<ArrayList<HttpModel<? extends Serializable>>, HttpModel<? extends Serializable>>() {
                            @Override
                            public void accept(ArrayList<HttpModel<? extends Serializable>> httpModels, HttpModel<? extends Serializable> model) throws Exception {
                                httpModels.add(model);
                            }
                        })
                .toObservable();

    }

    /**
     * 获取互动类消息主数据,获取最新的互动类消息摘要.
     */
    private static Observable<HttpModel<InteractMainModel>> getInteractMain(Context context, String tag) {
        Type type = new TypeToken<HttpModel<InteractMainModel>>() {
        }.getType();
        String url = ApiUrl.MESSAGE_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        fillMessageParams(params, 1, MessageCategoryEnum.INTERACT, InteractType.ALL.getType());
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取互动类型具体消息对象.
     *
     * @param interactType 互动消息类型
     * @param page         页数
     */
    public static Observable<HttpModel<HttpListModel<InteractEntryModel>>> getInteractEntries(
            Context context, String tag, String interactType, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<InteractEntryModel>>>() {
        }.getType();
        String url = ApiUrl.MESSAGE_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        fillMessageParams(params, page, MessageCategoryEnum.INTERACT, interactType);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }
}
