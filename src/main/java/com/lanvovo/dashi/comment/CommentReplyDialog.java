/*
 * Shows one comment, a title row and its paged replies in a bottom sheet, with an input bar for
 * liking, sharing and replying. onCreate builds a CommentClient and registers three callbacks;
 * onViewCreated builds the list and asks for page 1, and onReplyListLoaded fills or extends the
 * shared items list. Scrolling or the footer calls loadMore for later pages, while likes and new
 * replies go out through the client and come back through applyLikeResult and insertNewReply. The
 * host must set the source through bindComment or setSourceAndDetail before the view is created,
 * because the first request reads it.
 */
package com.lanvovo.dashi.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.comment.enums.CommentLikeStatusEnum;
import com.lanvovo.dashi.comment.enums.CommentReplyTypeEnum;
import com.lanvovo.dashi.comment.model.CommentInputBarModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.comment.model.CommentStatusModel;
import com.lanvovo.dashi.comment.model.CommentTitleModel;
import com.lanvovo.dashi.comment.view.FixedHeightBottomSheetDialog;
import com.lanvovo.dashi.comment.viewbinder.CommentContentViewBinder;
import com.lanvovo.dashi.comment.viewbinder.CommentReplyContentViewBinder;
import com.lanvovo.dashi.comment.viewbinder.CommentStatusViewBinder;
import com.lanvovo.dashi.comment.viewbinder.CommentTitleViewBinder;
import com.lanvovo.dashi.comment.viewcontroller.CommentEditViewController;
import com.lanvovo.dashi.share.ShareManager;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.dialog.ShareTypeSelectorDialog;
import com.talvavan.lingjidashi.base.lib.viewcontroller.IViewControllerActivity;
import com.talvavan.lingjidashi.base.lib.viewcontroller.ViewControllerManager;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 回复楼中楼
 */
public class CommentReplyDialog extends AppCompatDialogFragment implements CommentEditViewController.ICommentEditEvent {

    /**
     * Host hooks: onReplyAdded fires after each posted reply with the updated total, and
     * onReplyInputSent fires when the input bar reports its like click.
     */
    public interface ICommentReplyEvent {
        void onReplyAdded(int replyCount, CommentReplyModel model);

        void onReplyInputSent();
    }

    /**
     * Called by the viewpoint button, which is shown only when no comment was bound before the
     * view was built.
     */
    public interface IAnswerDetail {
        void goAnswerDetail();
    }

    @Nullable
    private ICommentReplyEvent replyEvent;

    // 模型列表
    private Items items = new Items();
    private RecyclerView recyclerView;
    private RAdapter adapter;

    /**
     * Covers the list with loading, error or content states; the first page's outcome decides
     * which one stays.
     */
    private StatusView statusView;

    /**
     * Set by bindComment or setComment; if still null, the first page's response supplies it.
     * bindInputBar, sendReply and onShareClick read it without a null check.
     */
    @Nullable
    private CommentModel comment;
    /**
     * The negative start value makes applyLikeResult do nothing until a row position has been
     * recorded, because it requires a position of zero or more.
     */
    private int likePosition = -100;

    @Nullable
    private CommentReplyModel likeTarget;
    @Nullable
    private IAnswerDetail answerDetail;
    /**
     * Taken from the host activity in onCreate; it places the edit controller in the bottom bar
     * container and finds views through the host callback set in onViewCreated.
     */
    @Nullable
    private ViewControllerManager viewControllerManager;
    @Nullable
    private CommentClient client;
    @Nullable
    private CommentEditViewController editController;
    /**
     * Id used for every reply-list request; bindComment sets it to the comment's id and
     * setSourceAndDetail sets it directly, so whichever runs last wins.
     */
    @Nullable
    private String source;
    /**
     * Mirrors the comment's like state, like count and reply count for the input bar; bindInputBar
     * refreshes it.
     */
    @Nullable
    private CommentInputBarModel inputBarModel;
    @Nullable
    private MoreViewBinder moreViewBinder;
    /**
     * The single footer item; once the list has replies it is kept last, so the footer updates use
     * items.size() - 1.
     */
    @Nullable
    private MoreModel moreModel;

    /**
     * One-based page last requested or loaded; loadMore raises it before checking, and a failed
     * later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * Starts equal to page 1, so a loadMore before any response moves to page 2, finds 2 > 1 and
     * sends no request.
     */
    private int totalPage = currentPage;
    /**
     * Total from the server's pager, then raised by one for each reply posted here.
     */
    private int replyCount = 0;

    private boolean hasMore = true;

    /**
     * onCommentClick only records position and model. The count changes when the client's reload
     * callback runs applyLikeResult.
     */
    private CommentReplyContentViewBinder.IReplyListOperateCallback operateCallback = new CommentReplyContentViewBinder.IReplyListOperateCallback() {
        // Forwards to likeReply, which ignores rows that are already liked.
        @Override
        public void onLikeClick(int position, CommentReplyModel model) {
            likeReply(position, model);
        }

        @Override
        public void onCommentClick(int position, CommentReplyModel model) {
            // Keep the target of a like that is still awaiting its result.
            if (likeTarget == null || likeTarget.isLiked()) {
                setLikeTarget(position, model);
            }
        }
    };


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet takes 92% of the screen height, truncated to an int: a 2000 px screen gives
        // 1840 px, passed as both height arguments.
        int windowHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.92);
        return new FixedHeightBottomSheetDialog(getActivity(), getTheme(), windowHeight, windowHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.comment_reply_dialog_style);
        // The host activity must implement IViewControllerActivity, or this cast throws
        // ClassCastException.
        viewControllerManager = ((IViewControllerActivity) getActivity()).getViewControllerManager();
        client = new CommentClient(getActivity());
        // All three callbacks are wired before initViews sends the first request, so no response
        // can arrive without a handler.
        client.setReplyListUI(this::onReplyListLoaded);
        client.setReloadListener(this::applyLikeResult);
        client.setAddReplyUI(this::insertNewReply);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Clears the background of the container the dialog placed this view in.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                ((View) parent).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comment_content_reply_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Lets controllers look up views inside this dialog's root and use the activity as
        // context; it must come before initViews, which adds the edit controller.
        viewControllerManager.setHostCallback(new ViewControllerManager.ViewControllerHostCallback() {
            @Override
            public View findViewById(int viewId) {
                return view.findViewById(viewId);
            }

            @Override
            public Context getContext() {
                return CommentReplyDialog.this.getActivity();
            }
        });
        // Builds the list and input bar, then starts the first page load.
        initViews(view);
    }

    /**
     * 初始化UI
     * @param view 根视图
     */
    private void initViews(View view) {
        statusView = view.findViewById(R.id.comment_reply_state);
        recyclerView = view.findViewById(R.id.comment_reply_list);
        ((ImageView) view.findViewById(R.id.comment_reply_close)).setOnClickListener(this::onCloseClicked);
        TextView viewpointButton = (TextView) view.findViewById(R.id.comment_reply_go_viewpoint);
        // Read once here; binding a comment after the view exists does not change the button.
        viewpointButton.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        viewpointButton.setOnClickListener(this::onViewpointClicked);

        initRecyclerView(recyclerView);
        // Called after initRecyclerView because reloadReplies uses the adapter it creates.
        reloadReplies();
    }

    /**
     * 关闭按钮
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * 看观点
     */
    private void onViewpointClicked(View view) {
        if (answerDetail != null) {
            answerDetail.goAnswerDetail();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The scroll listener and the footer binder both call loadMore.
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this::loadMore));

        moreModel = new MoreModel();
        moreViewBinder = new MoreViewBinder(this::loadMore);
        adapter = new RAdapter(items);
        adapter.register(CommentTitleModel.class, new CommentTitleViewBinder());
        // Tapping a status row hides the soft keyboard through the edit controller.
        adapter.register(CommentStatusModel.class, new CommentStatusViewBinder(this::hideEditInput));
        adapter.register(CommentModel.class, new CommentContentViewBinder(getActivity(), true, null));
        adapter.register(CommentReplyModel.class, new CommentReplyContentViewBinder(getActivity(), operateCallback));
        adapter.register(MoreModel.class, moreViewBinder);

        recyclerView.setAdapter(adapter);

        inputBarModel = new CommentInputBarModel();
        inputBarModel.setCurrentReply(true);
        editController = CommentEditViewController.newInstance();
        editController.setCommentEditEvent(this);
        // The controller goes into the bottom bar container; setComment and bindInputBar need the
        // editController and inputBarModel made here.
        viewControllerManager.addController(R.id.comment_reply_bottom_bar_container, editController);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Example: at page 3 of 3 the page becomes 4, 4 > 3, and the footer gets status 4 with no
        // request. At page 3 of 5 it asks for page 4 and shows status 2.
        currentPage++;
        // Assumes the footer is the last item, so only that row is redrawn.
        int lastItemPosition = this.items.size() - 1;
        if (currentPage > totalPage) {
            moreModel.setStatus(4);
            adapter.notifyItemChanged(lastItemPosition);
        } else {
            moreModel.setStatus(2);
            adapter.notifyItemChanged(lastItemPosition);
            client.requestReplyList("CommentReplyDialog", source, currentPage);
        }
    }

    /**
     * 隐藏输入框
     */
    private void hideEditInput() {
        editController.hideSoftInput();
    }

    /**
     * 点赞
     */
    private void likeReply(int position, CommentReplyModel replyModel) {
        // An already liked reply sends no request and leaves the recorded target unchanged.
        if (replyModel.isLiked()) {
            return;
        }
        // Recorded before the request so applyLikeResult knows which row and model to update when
        // the client reports back.
        likePosition = position;
        likeTarget = replyModel;
        client.likeComment("CommentReplyDialog", replyModel.getId(), "topic",
                "like_viewpoint_secondary_comment", CommentLikeStatusEnum.LIKE);
    }

    /**
     * 获取点赞结果
     */
    private void applyLikeResult() {
        // Skips the update while the position is still the negative start value or no target is
        // set.
        if (likePosition >= 0 && likeTarget != null) {
            likeTarget.setLiked(true);
            // The count is raised locally, e.g. 7 becomes 8, instead of being read back from the
            // server.
            likeTarget.setLikeCount(likeTarget.getLikeCount() + 1);
            adapter.notifyItemChanged(likePosition);
        }
    }

    /**
     * 设置点赞的对象
     */
    private void setLikeTarget(int position, CommentReplyModel replyModel) {
        likePosition = position;
        likeTarget = replyModel;
    }

    /**
     * 设置数据
     *
     * @param comment 评论
     */
    public void bindComment(@Nullable CommentModel comment, @Nullable ICommentReplyEvent replyEvent) {
        // A null comment is ignored, keeping any earlier comment, source and replyEvent.
        if (comment == null) {
            return;
        }
        this.comment = comment;
        this.source = this.comment.getId();
        this.replyEvent = replyEvent;
    }

    /**
     * 设置来源ID与详情回调
     */
    public void setSourceAndDetail(String source, IAnswerDetail answerDetail) {
        // Replaces any source bindComment set, so the list is requested by this id instead.
        this.source = source;
        this.answerDetail = answerDetail;
    }

    public void setComment(CommentModel comment) {
        if (comment != null) {
            this.comment = comment;
            // bindInputBar uses objects built in initRecyclerView, so this is only valid after the
            // view exists.
            bindInputBar();
        }
    }

    /**
     * 重新加载回复
     */
    private void reloadReplies() {
        // Empties the list and shows loading, then restarts from page 1.
        items.clear();
        adapter.notifyDataSetChanged();
        statusView.showLoading();
        currentPage = 1;
        client.requestReplyList("CommentReplyDialog", source, currentPage);
    }

    /**
     * 创建标题Model
     *
     * @return 标题
     */
    private CommentTitleModel createTitleModel() {
        String titleValue = getString(R.string.comment_all_comment);
        return new CommentTitleModel(titleValue);
    }

    /**
     * 绑定底部输入框
     */
    private void bindInputBar() {
        // Copies the comment's like state, like count, reply count and id into the input bar
        // model, then hands the model to the controller.
        inputBarModel.setLiked(comment.isLiked());
        inputBarModel.setLikeCount(comment.getLikeCount());
        inputBarModel.setCommentCount(comment.getReplyCount());
        inputBarModel.setTargetId(comment.getId());
        editController.setModel(inputBarModel);
    }

    /**
     * 回复加载成功
     *
     * @param replyList 列表
     */
    public void onReplyListLoaded(HttpModel<CommentReplyListModel> replyList) {
        // Taken before the pager values overwrite currentPage, so it reflects the page that was
        // requested.
        boolean firstPage = currentPage == 1;
        // A null response, a failed result, missing data or a missing list all count as failure.
        boolean loadFailed = replyList == null || !replyList.success() || replyList.getData() == null || replyList.getData().getList() == null;
        if (loadFailed) {
            if (firstPage) {
                // Shows the error only when the list holds at most two items, such as the empty
                // list left by reloadReplies.
                if (items.size() <= 2) {
                    statusView.showError();
                }
            } else {
                // Going back one page makes the next loadMore ask for the same page again; the
                // footer shows status 3.
                currentPage--;
                moreModel.setStatus(3);
                adapter.notifyItemChanged(items.size() - 1);
            }
            return;
        }
        // An empty first page shows the comment, title and a no-data row with no footer; an empty
        // later page only sets the footer to status 4.
        if (replyList.getData().getList().isEmpty()) {
            if (firstPage) {
                items.clear();
                if (comment == null) {
                    comment = replyList.getData().getComment();
                }
                items.add(comment);
                items.add(createTitleModel());
                items.add(CommentStatusModel.genNoneData());
                bindInputBar();
                adapter.notifyDataSetChanged();
            } else {
                moreModel.setStatus(4);
                adapter.notifyItemChanged(items.size() - 1);
            }
            statusView.showContent();
            return;
        }
        // Pager values replace the local counters: page 1 of 3 with 45 replies gives replyCount 45
        // and a footer with status 2.
        Pager pager = replyList.getData().getPager();
        currentPage = pager.getCurrentPage();      // 当前页
        totalPage = pager.getTotalPage();          // 总页数
        replyCount = pager.getTotalCount();
        List<CommentReplyModel> replyListItems = replyList.getData().getList();
        if (firstPage) {
            items.clear();
            if (comment == null) {
                comment = replyList.getData().getComment();
            }
            items.add(comment);
            items.add(createTitleModel());
            items.addAll(replyListItems);

            boolean hasMore = totalPage > currentPage;
            if (hasMore) {
                moreModel.setStatus(2);
            } else {
                moreModel.setStatus(4);
            }
            items.add(moreModel);
            bindInputBar();
            adapter.notifyDataSetChanged();
        } else {
            // Later pages go in before the footer: with comment, title, 10 replies and footer (13
            // items), the new rows start at index 12 and the footer moves to the end.
            int lastPosition = items.size() - 1;
            items.addAll(lastPosition, replyListItems);
            adapter.notifyItemRangeInserted(lastPosition, replyListItems.size());
        }
        statusView.showContent();
    }

    /**
     * 提交回复
     */
    private void sendReply(String content) {
        // The comment's id is both the target and the reply-to id; the comment and its user must
        // be non-null here.
        client.addReply("CommentReplyDialog",
                comment.getId(),
                "topic",
                "viewpoint_secondary_comment",
                CommentReplyTypeEnum.REPLY_COMMENT,
                comment.getId(),
                comment.getUser().getId(),
                content);
    }


    /**
     * 插入回复
     */
    private void insertNewReply(CommentReplyModel replyModel) {
        // Marked as the user's own reply before it is shown.
        replyModel.setMinePublish(true);
        int lastPosition = items.size() - 1;
        // If the list ends in the no-data row, that row is replaced by a counted title, the reply
        // and a footer with status 4. For example, 3 items become 5, with the inserts at indexes 2
        // to 4.
        if (items.get(lastPosition) instanceof CommentStatusModel) {
            items.remove(lastPosition);
            adapter.notifyItemRemoved(lastPosition);

            handleReplyPosted(replyModel);
            items.add(CommentTitleModel.genNorTitle(getActivity(), replyCount));
            items.add(replyModel);
            moreModel.setStatus(4);
            items.add(moreModel);
            adapter.notifyItemRangeInserted(lastPosition, 3);
        } else {
            handleReplyPosted(replyModel);
            // Otherwise the reply goes just before the last item, the footer, e.g. at index 7 in
            // an 8-item list.
            int position = items.size() - 1;
            items.add(position, replyModel);
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * 成功发表回复
     */
    private void handleReplyPosted(CommentReplyModel replyModel) {
        // Keeps the count, the comment's reply count and the input bar in step, then reports the
        // new total to the host.
        replyCount++;
        comment.setReplyCount(replyCount);
        bindInputBar();
        if (replyEvent != null) {
            replyEvent.onReplyAdded(replyCount, replyModel);
        }
    }

    @Override
    public void onLikeClick() {
        if (replyEvent != null) {
            replyEvent.onReplyInputSent();
        }
    }

    /**
     * The share panel; the comment's text goes to the platform picked there.
     */
    @Override
    public void onShareClick() {
        // The comment author's nickname and the comment text are shared; the subscription ends
        // when this fragment is destroyed.
        FragmentActivity activity = getActivity();
        new ShareTypeSelectorDialog(activity, this).show(new ShareTypeSelectorDialog.ShareConfig())
                .as(RxLifecycleUtil.<ShareTypeSelectorDialog.ShareType>bindUntilDestroy(this))
                .subscribe(type -> ShareManager.getInstance().shareContent(activity, comment.getUser().getNickname(),
                        comment.getContent(), null, null, type.getPlatform(), null));
    }

    @Override
    public void onCommentSubmit(String reply) {
        // Submitting only sends the reply. The new item arrives through the client's add-reply
        // callback, insertNewReply.
        sendReply(reply);
    }
}
