/*
 * Renders the header row of a topic detail list: title, description, up to three tags, a vertical
 * stack of images, follow and answer counts, and a follow button. The list framework calls
 * onCreateViewHolder, which inflates the row and builds a ViewHolder that looks up its views once.
 * onBindViewHolder casts the item to TopicDetailModel and passes it to bindItem. bindItem first
 * lets ViewHolder.bind fill the tags, images and plain description, then wires the collapsible
 * description and the follow button. The model's expand and follow flags are the state shared
 * between binding and the click handlers, and both views are redrawn from those flags.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.topicdetail.view.RightExpandTextView;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;

import java.util.ArrayList;
import java.util.List;

import mmc.image.MMCImageLoader;

import oms.mmc.util.MMCUtil;

/**
 * <p>
 * Description: 问题详情顶部话题信息ViewBinder
 */
public class TopicDetailViewBinder extends RItemViewBinder {
    private ITopicListener listener;
    /**
     * Passed to every ViewHolder, which uses it to inflate tag and image rows, load images and
     * open the photo viewer.
     */
    private Activity activity;
    /**
     * Runs the "followTopic" call; its callback result decides whether the follow flag flips.
     */
    private TopicClient topicClient;

    public interface ITopicListener {

    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The adapter must route only TopicDetailModel items to this binder, or the cast throws
     * ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        bindItem((ViewHolder) holder, (TopicDetailModel) o);
    }


    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    public TopicDetailViewBinder(Activity activity, TopicClient topicClient, ITopicListener listener) {
        this.topicClient = topicClient;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    protected TopicDetailViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.topic_answer_list_topic_item, parent, false);
        return new TopicDetailViewBinder.ViewHolder(activity, view);
    }

    protected void bindItem(@NonNull TopicDetailViewBinder.ViewHolder holder, @NonNull TopicDetailModel item) {
        Context context = holder.itemView.getContext();
        // Runs first so the tags, images and plain description are in place before the visibility
        // logic below.
        holder.bind(item);
        holder.titleView.setText(item.getTitle());
        String description = item.getDescription();
        List<Images> images = item.getImages();
        // The collapsed text only toggles when images exist; a null or empty list marks it as not
        // needing expansion.
        if (images == null || item.getImages().isEmpty()) {
            holder.cosDescriptionView.setNeedExpand(false);
        } else {
            holder.cosDescriptionView.setNeedExpand(true);
        }
        holder.cosDescriptionView.setText(TextUtils.isEmpty(description)? "" :description);
        // Waits for the next layout pass so the visibility choice is made after the text is laid
        // out. The listener removes itself so it fires once per bind; otherwise every later layout
        // would undo a tap's visibility change.
        holder.cosDescriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.cosDescriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: with images and isExpand() false, the collapsed text shows and the
                // expanded container is gone. Without images, the container shows whatever the
                // flag says.
                if (holder.cosDescriptionView.isNeedExpand()) {
                    holder.cosDescriptionView.setVisibility(item.isExpand() ? View.GONE : View.VISIBLE);
                    holder.descExpandContainer.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
                } else {
                    holder.cosDescriptionView.setVisibility(View.GONE);
                    holder.descExpandContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // The expand flag lives in the model, not the view, so a recycled and rebound row keeps
        // the user's choice.
        holder.cosDescriptionView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                item.setExpand(!item.isExpand());
                holder.cosDescriptionView.setVisibility(item.isExpand() ? View.GONE : View.VISIBLE);
                holder.descExpandContainer.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);

            }
        });
        // The format string takes the follow count first and the answer count second.
        String followAnswer = context.getString(R.string.topic_topic_follow_answer, item.getFollowCount(), item.getAnswerCount());
        holder.followAnswerCountView.setText(followAnswer);
        holder.followView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The follow call is asynchronous; the button only changes in its callback, never
                // optimistically.
                topicClient.execute("followTopic", item.getId(), result -> toggleFollow(item, context, holder, result));
            }

            private void toggleFollow(TopicDetailModel item, Context context, ViewHolder holder, Boolean result) {
                // Flips the model's follow flag once the follow call reports success, then redraws
                // the button from that flag.
                if (!Boolean.TRUE.equals(result)) {
                    return;
                }
                item.setFollow(!item.isFollow());
                updateFollowState(context, holder, item.isFollow());
            }
        });
        // Draws the button's starting state from the model on every bind, overriding any look left
        // by a recycled holder.
        updateFollowState(context, holder, item.isFollow());
        // The follow button is hidden on topics the current user published.
        holder.followView.setVisibility(item.isMePublish() ? View.GONE : View.VISIBLE);
    }

    /**
     * Followed shows the cancel text with the hint color and bordered background; not followed
     * shows the follow text with the primary color and solid background.
     */
    private void updateFollowState(Context context, ViewHolder holder, boolean isFollow) {
        holder.followView.setText(isFollow ? R.string.topic_menu_topic_care_cancel : R.string.topic_menu_topic_care);
        int textColor2 = context.getResources().getColor(R.color.base_txt_color_hint2);
        int textColor = context.getResources().getColor(R.color.base_text_color_primary);
        Drawable followDrawable = context.getResources().getDrawable(R.drawable.base_btn_border_pressed2);
        Drawable unfollowDrawable = context.getResources().getDrawable(R.drawable.base_btn_solid_normal);
        holder.followView.setTextColor(isFollow ? textColor2 : textColor);
        holder.followView.setBackground(isFollow ? followDrawable : unfollowDrawable);
    }

    /**
     * Holds views looked up once, plus tag and image lists that are refilled on each bind of a
     * recycled holder.
     */
    static class ViewHolder extends RViewHolder {
        private TextView titleView;
        private ArrayList<String> tagList = new ArrayList<>();
        /**
         * The image click handlers read this list at tap time to build the full URL list for the
         * viewer.
         */
        private ArrayList<Images> imageList = new ArrayList<>();
        private LinearLayout tagContainer;
        private TextView followView;
        private View descExpandContainer;
        private RightExpandTextView cosDescriptionView;
        private LinearLayout imgContainer;
        private TextView followAnswerCountView;
        private Activity activity;
        private LayoutInflater inflater;
        private TextView topicDescription;

        private MMCImageLoader imageLoader;

        ViewHolder(Activity activity, View itemView) {
            super(itemView.getContext(), itemView);
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
            imageLoader = MMCImageLoader.getInstance();
            findViews();
        }

        private void findViews() {
            titleView = findViewById(R.id.topic_title);
            tagContainer = findViewById(R.id.topic_tag_container);
            followView = findViewById(R.id.follow_topic);
            cosDescriptionView = findViewById(R.id.topic_cos_description);
            descExpandContainer = findViewById(R.id.topic_desc_expand_container);
            topicDescription = findViewById(R.id.topic_description);
            imgContainer = findViewById(R.id.topic_img_container);
            followAnswerCountView = findViewById(R.id.topic_follow_answer_count);
        }

        /**
         * Null and empty lists are handled alike for tags and images, and both hide the matching
         * container. Otherwise the old children are removed before rebuilding, because the holder
         * may still show a previous item.
         */
        public void bind(TopicDetailModel topicDetailModel) {
            String description = topicDetailModel.getDescription();
            topicDescription.setText(TextUtils.isEmpty(description)? "" :description);
            if (topicDetailModel.getTags() == null || topicDetailModel.getTags().isEmpty()) {
                this.tagContainer.setVisibility(View.GONE);
            } else {
                this.tagList.clear();
                this.tagContainer.removeAllViews();
                this.tagList.addAll(topicDetailModel.getTags());
                this.tagContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < tagList.size(); i++) {

                    // show at most three tags
                    if (i >= 3) {
                        break;
                    }
                    View tagView = inflater.inflate(R.layout.topic_answer_list_detail_tag_item, tagContainer, false);
                    TextView tagTextView = tagView.findViewById(R.id.topic_tag);
                    tagTextView.setText(tagList.get(i));
                    // Only tags after the first get a 10dp left margin, which spaces them without
                    // indenting the row.
                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                        layoutParams.leftMargin = MMCUtil.dpToPx(activity, 10);
                    }
                    tagContainer.addView(tagView);
                }
            }
            if (topicDetailModel.getImages() == null || topicDetailModel.getImages().isEmpty()) {
                this.imgContainer.setVisibility(View.GONE);
            } else {
                this.imageList.clear();
                this.imgContainer.removeAllViews();
                this.imageList.addAll(topicDetailModel.getImages());
                this.imgContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < imageList.size(); i++) {
                    // Copied into an effectively final local so the click handler below can
                    // capture this image's index.
                    int pos = i;
                    Images images = topicDetailModel.getImages().get(i);
                    View view = inflater.inflate(R.layout.topic_answer_list_detail_img_item, tagContainer, false);
                    ImageView imageView = view.findViewById(R.id.topic_img);
                    imageLoader.loadImage(activity, images.getImageUrl(), imageView, -1);
                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        // Images stack vertically, and each one after the first gets a 10dp top
                        // gap.
                        layoutParams.topMargin = MMCUtil.dpToPx(inflater.getContext(), 10);
                    }
                    imgContainer.addView(view);
                    view.setOnClickListener(new DelayOnClickListener() {
                        @Override
                        public void onDelayClick(View v) {
                            // Example: with three images, tapping the second opens the viewer on
                            // all three URLs at index 1.
                            ArrayList<String> imgUrlList = new ArrayList<>();

                            for (Images images : imageList) {
                                imgUrlList.add(images.getImageUrl());
                            }
                            PhotoViewUtil.startPhotoView(activity, imgUrlList, pos);
                        }
                    });

                }
            }
        }
    }
}
