package com.lanvovo.dashi.comment;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.comment.enums.CommentLikeStatusEnum;
import com.lanvovo.dashi.comment.enums.CommentReplyTypeEnum;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests of the comment list and the reply dialog: load comments and replies, publish a comment
 * or a reply, like or unlike. Results go to the listeners set on it, on the main thread; a failed
 * list load reports null.
 */
public class CommentClient extends BaseClient {

    public interface CommentListUI {
        void onCommentListLoaded(HttpModel<CommentListModel> result);
    }

    public interface ReplyListUI {
        void onReplyListLoaded(HttpModel<CommentReplyListModel> result);
    }

    public interface AddCommentUI {
        void onCommentAdded(CommentModel model);
    }

    public interface AddReplyUI {
        void onReplyAdded(CommentReplyModel model);
    }

    /**
     * Told when a like or unlike went through.
     */
    public interface LikeChangedListener {
        void onLikeChanged();
    }

    private CommentListUI commentListUI;
    private ReplyListUI replyListUI;
    private AddCommentUI addCommentUI;
    private AddReplyUI addReplyUI;
    private LikeChangedListener likeChangedListener;

    public CommentClient(LifecycleOwner owner) {
        super(owner);
    }

    public void setCommentListUI(CommentListUI ui) {
        this.commentListUI = ui;
    }

    public void setReplyListUI(ReplyListUI ui) {
        this.replyListUI = ui;
    }

    public void setAddCommentUI(AddCommentUI ui) {
        this.addCommentUI = ui;
    }

    public void setAddReplyUI(AddReplyUI ui) {
        this.addReplyUI = ui;
    }

    public void setCommentChangedCallback(LikeChangedListener listener) {
        this.likeChangedListener = listener;
    }

    public void setReloadListener(LikeChangedListener listener) {
        this.likeChangedListener = listener;
    }

    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void loadCommentList(String tag, String targetId, String globalType, String funcType, int page) {
        addDisposable(onMain(CommentRequestManager.getCommentList(getContext(), tag, targetId, globalType, funcType, page))
                .subscribe(model -> {
                    if (commentListUI != null) {
                        commentListUI.onCommentListLoaded(model);
                    }
                }, e -> {
                    if (commentListUI != null) {
                        commentListUI.onCommentListLoaded(null);
                    }
                }));
    }

    public void requestReplyList(String tag, String targetId, int page) {
        addDisposable(onMain(CommentRequestManager.getReplyList(getContext(), tag, targetId, page))
                .subscribe(model -> {
                    if (replyListUI != null) {
                        replyListUI.onReplyListLoaded(model);
                    }
                }, e -> {
                    if (replyListUI != null) {
                        replyListUI.onReplyListLoaded(null);
                    }
                }));
    }

    /**
     * Publishes a comment; the listener gets the new comment when the server accepted it.
     */
    public void addComment(String tag, String targetId, String globalType, String funcType, String content) {
        addDisposable(onMain(CommentRequestManager.publishComment(getContext(), tag, targetId, globalType, funcType, content))
                .subscribe(model -> {
                    if (isSuccess(model) && model.getData() != null && addCommentUI != null) {
                        addCommentUI.onCommentAdded(model.getData());
                    }
                }, e -> handleError()));
    }

    /**
     * Publishes a reply; the listener gets the new reply when the server accepted it.
     */
    public void addReply(String tag, String targetId, String globalType, String funcType,
                                CommentReplyTypeEnum replyType, String replyId, String toUid, String content) {
        addDisposable(onMain(CommentRequestManager.publishReply(getContext(), tag, targetId, globalType, funcType,
                replyType.getCode(), replyId, toUid, content))
                .subscribe(model -> {
                    if (isSuccess(model) && model.getData() != null && addReplyUI != null) {
                        addReplyUI.onReplyAdded(model.getData());
                    }
                }, e -> handleError()));
    }

    public void likeComment(String tag, String targetId, String globalType, String funcType, CommentLikeStatusEnum status) {
        addDisposable(onMain(CommentRequestManager.setCommentStatus(getContext(), tag, targetId, globalType, funcType, status.getCode()))
                .subscribe(model -> {
                    if (isSuccess(model) && likeChangedListener != null) {
                        likeChangedListener.onLikeChanged();
                    }
                }, e -> handleError()));
    }
}
