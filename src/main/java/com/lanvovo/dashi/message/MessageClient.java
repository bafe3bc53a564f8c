package com.lanvovo.dashi.message;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.notice.model.NoticeMessageModel;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import java.io.Serializable;
import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Loads the message lists through {@link MessageRequestManager} and hands each result to the UI
 * set for it; a failed request hands null.
 */
public class MessageClient extends BaseClient {

    private InteractMsgMainUI interactMsgMainUI;
    private InteractSubListUI interactSubListUI;
    private InteractMessageAllReadUI interactMessageAllReadUI;
    private NoticeMessageListUI noticeMessageListUI;
    private ServerMessageListUI serverMessageListUI;

    public MessageClient(LifecycleOwner owner) {
        super(owner);
    }

    public void setInteractMsgMainUI(InteractMsgMainUI ui) {
        this.interactMsgMainUI = ui;
    }

    public void setInteractSubListUI(InteractSubListUI ui) {
        this.interactSubListUI = ui;
    }

    public void setInteractMessageAllReadUI(InteractMessageAllReadUI ui) {
        this.interactMessageAllReadUI = ui;
    }

    public void setNoticeMessageListUI(NoticeMessageListUI ui) {
        this.noticeMessageListUI = ui;
    }

    public void setServerMessageListUI(ServerMessageListUI ui) {
        this.serverMessageListUI = ui;
    }

    /**
     * The interaction summary and the first page of the user-topic messages, in that order.
     */
    public void requestInteractMainList(String tag, int page) {
        load(MessageRequestManager.getAllMessages(getContext(), tag, page), result -> {
            if (interactMsgMainUI != null) {
                interactMsgMainUI.onResult(result);
            }
        });
    }

    public void requestInteractSubList(String tag, String interactType, int page) {
        load(MessageRequestManager.getInteractEntries(getContext(), tag, interactType, page), result -> {
            if (interactSubListUI != null) {
                interactSubListUI.onResult(result);
            }
        });
    }

    public void requestInteractList(String tag, String interactType, int page) {
        requestInteractSubList(tag, interactType, page);
    }

    public void requestInteractAllRead(String tag, String interactType) {
        load(MessageRequestManager.clearMessagesByType(getContext(), tag, interactType), result -> {
            if (interactMessageAllReadUI != null) {
                interactMessageAllReadUI.onResult(result);
            }
        });
    }

    public void getNoticeMessageList(String tag, int page) {
        load(MessageRequestManager.getNoticeMessages(getContext(), tag, page), result -> {
            if (noticeMessageListUI != null) {
                noticeMessageListUI.onResult(result);
            }
        });
    }

    public void getServerMessageList(String tag, int page) {
        load(MessageRequestManager.getServerMessages(getContext(), tag, page), result -> {
            if (serverMessageListUI != null) {
                serverMessageListUI.onResult(result);
            }
        });
    }

    /**
     * Marks one message read on the server; nobody waits for the answer.
     */
    public void markMessageRead(String tag, String type, String messageId) {
        load(MessageRequestManager.markMessageRead(getContext(), tag, type, messageId), result -> {
        });
    }

    public void requestMessageRead(String tag, String type, String messageId) {
        markMessageRead(tag, type, messageId);
    }

    public void readInteractMessage(String tag, String type, String messageId) {
        markMessageRead(tag, type, messageId);
    }

    private <T> void load(Observable<T> request, Consumer<T> onResult) {
        addDisposable(request.compose(RxSchedulerUtil.<T>ioMainScheduler())
                .subscribe(onResult, e -> onResult.accept(null)));
    }

    public interface InteractMsgMainUI extends IClient {
        void onResult(ArrayList<HttpModel<? extends Serializable>> result);
    }

    public interface InteractSubListUI extends IClient {
        void onResult(HttpModel<HttpListModel<InteractEntryModel>> result);
    }

    public interface InteractMessageAllReadUI extends IClient {
        void onResult(HttpModel result);
    }

    public interface NoticeMessageListUI extends IClient {
        void onResult(HttpModel<HttpListModel<NoticeMessageModel>> result);
    }

    public interface ServerMessageListUI extends IClient {
        void onResult(HttpModel<HttpListModel<ServerMessageModel>> result);
    }
}
