/*
 * Binds one topic search result into a list row: a section header shown only on the first result,
 * the topic title and content with the search keyword highlighted, answer, comment and like
 * counts, and up to two cover images. Each bind also replaces the row's click subscription, which
 * opens the topic by id through mTopicService. That field is filled by the ARouter injector for
 * this class, so clicks are ignored until it is set.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.TopicSearchResultModel;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import mmc.image.MMCImageLoader;

public class ResultTopicViewBinder extends RItemViewBinder<TopicSearchResultModel, ResultTopicViewBinder.ViewHolder> {

    /**
     * Held for image loading, which is done against this Activity through getActivity().
     */
    private Activity             activity;
    private LifecycleOwner       lifecycleOwner;
    private MMCImageLoader       imageLoader;

    /**
     * Filled from the /topics/main route by inject; it stays null until then, which the click
     * filter checks.
     */
    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    public ResultTopicViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.imageLoader = MMCImageLoader.getInstance();
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching; the holder looks up all its child views from it.
        final View view = inflater.inflate(R.layout.recommend_search_result_topic_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull TopicSearchResultModel item) {
        Context context = holder.itemView.getContext();
        String searchTip = item.getKeyword();
        int count = item.getResultCount();
        int highLightColor = R.color.base_color_accent;

        // The header formats the total result count, so every row computes it even though only the
        // first row shows it.
        holder.titleView.setText(context.getResources().getString(R.string.recommend_search_title_topic, count));
        String topicTitle = context.getResources().getString(R.string.recommend_search_result_title, item.getDataModel().getTitle());
        // The title is first wrapped by recommend_search_result_title; then title and content both
        // get the keyword's occurrences coloured with base_color_accent.
        SpannableUtil.highlightText(context, holder.topicTitleView, topicTitle, searchTip, highLightColor);
        SpannableUtil.highlightText(context, holder.topicDescView, item.getDataModel().getContent(), searchTip, highLightColor);
        String answerCountStr = context.getResources().getString(R.string.recommend_search_answer_count, item.getDataModel().getAnswerCount());
        holder.answerCountView.setText(answerCountStr);
        holder.topicCountView.setText(context.getResources().getString(R.string.recommend_search_count_desc, item.getDataModel().getCommentCount(), item.getDataModel().getLikeCount()));

        // Only the first result shows the header and divider; the others set them GONE so a
        // recycled holder does not keep them.
        if (item.isFirstItem()) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
        }

        // Both sizes are used as image heights: base_dimen_260 for a lone cover, base_dimen_125
        // otherwise.
        int itemWidth = context.getResources().getDimensionPixelSize(com.lanvovo.dashi.topic.R.dimen.base_dimen_125);
        int itemHeight = context.getResources().getDimensionPixelSize(com.lanvovo.dashi.topic.R.dimen.base_dimen_260);
        LinearLayout.LayoutParams layoutParamsOne = (LinearLayout.LayoutParams)holder.imageOne.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsTwo = (LinearLayout.LayoutParams)holder.imageTwo.getLayoutParams();

        // Three cases: no covers hides both images; one cover shows only the first image at the
        // taller height; two or more show the first two covers at the shorter height and ignore
        // the rest.
        ArrayList<String> coverImages = item.getDataModel().getCover();
        // Heights are still reset to the shorter size here even though both images end up hidden.
        if (null == coverImages || coverImages.isEmpty()) {
            layoutParamsOne.height = itemWidth;
            layoutParamsTwo.height = itemWidth;
            holder.imageOne.setLayoutParams(layoutParamsOne);
            holder.imageTwo.setLayoutParams(layoutParamsTwo);
            holder.imageOne.setVisibility(View.GONE);
            holder.imageTwo.setVisibility(View.GONE);
        } else if (coverImages.size() < 2) {
            layoutParamsOne.height = itemHeight;
            layoutParamsTwo.height = itemHeight;
            holder.imageOne.setLayoutParams(layoutParamsOne);
            holder.imageTwo.setLayoutParams(layoutParamsTwo);
            holder.imageOne.setVisibility(View.VISIBLE);
            holder.imageTwo.setVisibility(View.GONE);
            imageLoader.loadImage(getActivity(), coverImages.get(0), holder.imageOne, -1);
        } else {
            layoutParamsOne.height = itemWidth;
            layoutParamsTwo.height = itemWidth;
            holder.imageOne.setLayoutParams(layoutParamsOne);
            holder.imageTwo.setLayoutParams(layoutParamsTwo);
            holder.imageOne.setVisibility(View.VISIBLE);
            holder.imageTwo.setVisibility(View.VISIBLE);
            imageLoader.loadImage(getActivity(), coverImages.get(0), holder.imageOne, -1);
            imageLoader.loadImage(getActivity(), coverImages.get(1), holder.imageTwo, -1);
        }

        // Each bind subscribes to clicks on the row. The subscription ends on the next bind of this
        // holder or when lifecycleOwner is destroyed.
        if (holder.clickDisposable != null) {
            // Disposing the previous subscription stops a reused row from also opening a topic it
            // was bound to earlier.
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxUtil.clicks(holder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Clicks are dropped while mTopicService is null, so openTopic is never
                        // called on a null field.
                        return mTopicService != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The id is read at click time from the item captured by this bind, which
                        // is why the old subscription has to be disposed.
                        return item.getDataModel().getId();
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String topicId) throws Exception {
                        mTopicService.openTopic(topicId);
                    }
                });
    }

    /**
     * Looks up every child view once, in field initializers, via findViewById on the inflated row.
     */
    static class ViewHolder extends RViewHolder {
        private       TextView           titleView     = findViewById(R.id.re_search_title);
        private final View               dividerView   = findViewById(R.id.divider);
        private       TextView           topicTitleView = findViewById(R.id.re_topic_title);
        private final TextView           topicDescView = findViewById(R.id.re_topic_desc);
        private final TextView           answerCountView = findViewById(R.id.answer_count_tip);
        private final LinearLayout       imageContainer  = findViewById(R.id.re_topic_image_container);
        private final ImageView          imageOne        = findViewById(R.id.re_topic_image_one);
        private final ImageView          imageTwo        = findViewById(R.id.re_topic_image_two);
        private       TextView           topicCountView = findViewById(R.id.topic_count_desc);
        /**
         * Holds the current row-click subscription; null until the first bind.
         */
        private       Disposable         clickDisposable;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
