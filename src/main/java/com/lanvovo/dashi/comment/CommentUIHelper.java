/*
 * Drives a paged comment list for one topic inside a RecyclerView. It registers binders for title,
 * status, comment and load-more rows, fills the shared Items list from a first page, then appends
 * later pages fetched through CommentClient. Like and reply actions work on the comment stored in
 * selectedPosition and currentComment: click handlers set these before a request goes out, and
 * client callbacks read them when it returns. bindRecyclerView must run before setListData or any
 * callback, because it assigns items, adapter and moreModel.
 */
package com.lanvovo.dashi.comment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.enums.CommentLikeStatusEnum;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.comment.model.CommentStatusModel;
import com.lanvovo.dashi.comment.model.CommentTitleModel;
import com.lanvovo.dashi.comment.viewbinder.CommentContentViewBinder;
import com.lanvovo.dashi.comment.viewbinder.CommentStatusViewBinder;
import com.lanvovo.dashi.comment.viewbinder.CommentTitleViewBinder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.app.core.BaseUIHelper;

public class CommentUIHelper {

    public interface ICommentEvent {

        void onCommentAdded();

        void onCommentStateChanged();
    }

    private CommentUIHelper.ICommentEvent listener;
    private FragmentActivity activity;
    private CommentClient commentClient;
    private String topicId;
    private Items items;
    private MoreModel moreModel;
    private RAdapter adapter;
    /**
     * Starts negative so toggleLike ignores a like response that arrives before any row has been
     * clicked.
     */
    private int selectedPosition = -100;
    private CommentModel currentComment;
    private int currentPage = 1;
    /**
     * Starts equal to currentPage (1), so a load-more fired before any pager data arrives moves to
     * page 2, finds 2 > 1 and reports that there are no more pages.
     */
    private int totalPage = currentPage;
    private int totalCount = 0;
    /**
     * Index in items of the first normal (non-hot) comment, one past the normal-section title;
     * addNewComment inserts here and reads the title at commentPosition - 1.
     */
    private int commentPosition;
    private CommentReplyDialog replyDialog;
    private final BaseUIHelper eventHelper;

    public CommentUIHelper(FragmentActivity activity, String topicId) {
        this.activity = activity;
        this.topicId = topicId;
        this.commentClient = new CommentClient(activity);
        // Each callback fires when the matching CommentClient request finishes, so list, like and
        // add results arrive asynchronously through these three methods.
        this.commentClient.setCommentListUI(result -> onCommentListLoaded(result));
        this.commentClient.setCommentChangedCallback(CommentUIHelper.this::toggleLike);
        this.commentClient.setAddCommentUI(commentModel -> addNewComment(commentModel));
        this.eventHelper = new BaseUIHelper();
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setCommentEvent(CommentUIHelper.ICommentEvent listener) {
        this.listener = listener;
    }

    public void bindRecyclerView(RecyclerView recyclerView, RAdapter adapter, Items items) {
        moreModel = new MoreModel();
        MoreViewBinder moreViewBinder = new MoreViewBinder(this::loadMoreComments);
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this::loadMoreComments));
        this.adapter = adapter;
        this.items = items;
        adapter.register(CommentTitleModel.class, new CommentTitleViewBinder());
        adapter.register(
                CommentStatusModel.class,
                new CommentStatusViewBinder(this::notifyCommentAdded)
        );
        adapter.register(CommentModel.class, new CommentContentViewBinder(getActivity(), false, contentCallback));
        adapter.register(MoreModel.class, moreViewBinder);
    }

    /**
     * Called both by the scroll listener and by the load-more row's binder. The page is advanced
     * before the check, and the load-more row is assumed to be the last item. Example: currentPage
     * 3 and totalPage 3 becomes 4 > 3, so the row shows status 4 and no request is sent.
     */
    private void loadMoreComments() {
        currentPage++;
        int index = this.items.size() - 1;
        if (currentPage > totalPage) {
            // no more pages
            moreModel.setStatus(4);
            adapter.notifyItemChanged(index);
        } else {
            // loading the next page
            moreModel.setStatus(2);
            adapter.notifyItemChanged(index);
            commentClient.loadCommentList(
                    "CommentUIHelper",
                    topicId,
                    "topic",
                    "viewpoint_comment",
                    currentPage);
        }
    }

    private void onCommentListLoaded(HttpModel<CommentListModel> comments) {
        boolean error = comments == null || !comments.success() || comments.getData() == null || comments.getData().getList() == null;
        if (error) {
            // Undoes the increment made in loadMoreComments so the next attempt asks for the same
            // page again.
            currentPage--;
            // load failed
            moreModel.setStatus(3);
            adapter.notifyItemChanged(items.size() - 1);
        } else {
            // An empty page ends paging but leaves currentPage as incremented.
            if (comments.getData().getList().isEmpty()) {
                moreModel.setStatus(4);
                adapter.notifyItemChanged(items.size() - 1);
            } else {
                Pager pager = comments.getData().getPager();
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
                List<CommentModel> commentList = comments.getData().getList();
                // Inserting at the last index keeps the load-more row at the bottom. Example: with
                // 12 rows, 10 comments go to 11..20 and the more row moves to 21.
                int index = items.size() - 1;
                items.addAll(index, commentList);
                adapter.notifyItemRangeInserted(index, commentList.size());
            }
        }
    }

    private void notifyCommentAdded() {
        if (listener != null) {
            listener.onCommentAdded();
        }
    }

    private final CommentContentViewBinder.ICommentListOperateCallback contentCallback = new CommentContentViewBinder.ICommentListOperateCallback() {
        @Override
        public void onLikeClick(int position, CommentModel model) {
            trackLikeClick(position, model);
        }

        @Override
        public void onCommentClick(int position, CommentModel model) {
            showReplyDialog(position, model);
        }
    };

    /**
     * The position and model are stored because replyCallback uses these fields rather than its
     * own arguments.
     */
    private void showReplyDialog(int position, CommentModel model) {
        selectedPosition = position;
        currentComment = model;
        replyDialog = new CommentReplyDialog();
        replyDialog.bindComment(currentComment, replyCallback);
        replyDialog.show(activity.getSupportFragmentManager(), "CommentUIHelper");
    }

    private final CommentReplyDialog.ICommentReplyEvent replyCallback = new CommentReplyDialog.ICommentReplyEvent() {
        @Override
        public void onReplyInputSent() {
            trackLikeClick(selectedPosition, currentComment);
        }

        @Override
        public void onReplyAdded(int position, CommentReplyModel replyModel) {
            eventHelper.onEvent("V100_topic_particular_comsendsuc_click");
            addReply(selectedPosition, currentComment, replyModel);
        }
    };

    /**
     * Works on the shared list object, creating and attaching a list when the comment has none so
     * later replies reuse it.
     */
    private void addReply(int position, CommentModel model, CommentReplyModel replyModel) {
        selectedPosition = position;
        currentComment = model;
        List<CommentReplyModel> replyList = currentComment.getReplyList();
        if (replyList == null) {
            replyList = new ArrayList<>();
            currentComment.setReplyList(replyList);
        }
        // Replies past the third are not added locally, but the row is refreshed either way.
        if (replyList.size() < 3) {
            replyList.add(replyModel);
        }
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Stores the target before the request so toggleLike can apply the result; the request type is
     * CANCEL_LIKE when the comment is already liked, otherwise LIKE.
     */
    private void trackLikeClick(int position, CommentModel model) {
        selectedPosition = position;
        currentComment = model;
        CommentLikeStatusEnum likeType = CommentLikeStatusEnum.LIKE;
        if (model.isLiked()) {
            likeType = CommentLikeStatusEnum.CANCEL_LIKE;
        }
        commentClient.likeComment(
                "CommentUIHelper",
                model.getId(),
                "topic",
                "like_viewpoint_comment",
                likeType
        );
    }

    /**
     * Applies a finished like request locally instead of reloading. Example: liked with 5 likes
     * becomes unliked with 4. A reply dialog that is resumed also receives the updated comment.
     */
    private void toggleLike() {
        if (selectedPosition < 0 || currentComment == null) {
            return;
        }

        if (currentComment.isLiked()) {
            currentComment.setLiked(false);
            currentComment.setLikeCount(currentComment.getLikeCount() - 1);
        } else {
            currentComment.setLiked(true);
            currentComment.setLikeCount(currentComment.getLikeCount() + 1);
        }

        adapter.notifyItemChanged(selectedPosition);
        if (replyDialog != null && replyDialog.isResumed()) {
            replyDialog.setComment(currentComment);
        }
    }

    /**
     * Builds the first page of rows without notifying the adapter. With no hot comments and a
     * total count of 0 or less, only a none-data status row is added. Example: 2 hot comments,
     * total 30, page 1 of 3 gives hot title, 2 hot rows, normal title at index 3, commentPosition
     * 4, the comments, then the more row with status 2.
     */
    public void setListData(CommentListModel comments) {
        Pager pager = comments.getPager();
        currentPage = pager.getCurrentPage();
        totalPage = pager.getTotalPage();
        totalCount = pager.getTotalCount();

        List<CommentModel> hotList = comments.getHot();
        boolean hasHot = hotList != null && !hotList.isEmpty();
        if (pager.getTotalCount() <= 0 && !hasHot) {
            items.add(CommentStatusModel.genNoneData());
        } else {
            if (hasHot) {
                items.add(CommentTitleModel.genHotTitle(getActivity(), hotList.size()));
                items.addAll(hotList);
            }
            items.add(CommentTitleModel.genNorTitle(getActivity(), totalCount));
            commentPosition = items.size();
            items.addAll(comments.getList());
            if (totalPage > currentPage) {
                moreModel.setStatus(2);
            } else {
                moreModel.setStatus(4);
            }
            items.add(moreModel);
        }
    }

    /**
     * Sends an addComment request for this topic, passing eventName as the last argument; a
     * success comes back through addNewComment.
     */
    public void trackTopicEvent(String eventName) {
        commentClient.addComment(
                "CommentUIHelper",
                topicId,
                "topic",
                "viewpoint_comment",
                eventName
        );
    }

    private void addNewComment(CommentModel model) {
        if (listener != null) {
            listener.onCommentStateChanged();
        }

        model.setMinePublish(true);
        // The empty state is detected by the last row being a CommentStatusModel, which
        // setListData adds only when there are no comments at all.
        int statusPosition = items.size() - 1;
        Object result = items.get(statusPosition);
        if (result instanceof CommentStatusModel) {
            items.remove(statusPosition);
            adapter.notifyItemRemoved(statusPosition);

            totalCount++;
            items.add(CommentTitleModel.genNorTitle(getActivity(), totalCount));
            commentPosition = items.size();
            items.add(model);
            moreModel.setStatus(4);
            items.add(moreModel);
            // The removed status row is replaced by three rows, normal title, the new comment and
            // the more row, all inserted starting at the status row's old index.
            adapter.notifyItemRangeInserted(statusPosition, 3);
        } else {
            totalCount++;
            // In the filled state the normal title sits just above commentPosition, so its count
            // is updated in place. The new comment goes to the top of the normal section;
            // commentPosition is not shifted, so later additions also land first.
            Object titleModel = items.get(commentPosition - 1);
            if (titleModel instanceof CommentTitleModel) {
                CommentTitleModel norTitle = (CommentTitleModel) titleModel;
                norTitle.setNorTitle(getActivity(), totalCount);
            }
            items.add(commentPosition, model);
            adapter.notifyItemChanged(commentPosition - 1);
            adapter.notifyItemInserted(commentPosition);
        }
    }
}
