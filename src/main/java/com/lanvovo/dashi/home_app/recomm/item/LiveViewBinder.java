/*
 * Binds a live-room card in a recycler list, turning each LiveInfoModel into a cover image, a
 * status line and a flipping list of recommended questions. bindItem chooses between two layouts:
 * an announced layout with a subscribe button, or a live layout with an audio animation and an
 * online count. It then rebuilds the question flipper. Taps on the card go to the LiveService
 * found at "/lives/main", and taps on the subscribe button pass the host uid to the ItemCallback.
 * Flipping starts when a holder is attached to the window and stops when it is recycled.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.listener.NoDoubleClickListener;
import com.talvavan.lingjidashi.base.lib.listener.callback.ItemCallback;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.utils.AvatarTextUtils;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtil;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader;
import oms.mmc.permissionsutil.utils.DensityUtils;
import oms.mmc.utils.ActivityUtils;

/**
 * <p>Description: 直播 Item Binder</p>
 */
public class LiveViewBinder extends BaseItemBinder<LiveInfoModel, LiveViewBinder.ViewHolder> {
    /**
     * Used as the context for image loading and for the new question TextViews, and passed to the
     * live service; it is also checked for destruction before the delayed flip starts.
     */
    private FragmentActivity activity;
    /**
     * Receives the host uid when the subscribe button of an unfollowed card is tapped; if it is
     * null, the tap only records statistics.
     */
    private ItemCallback<String> callback;
    /**
     * Millisecond values; the first-flip delay and the flip interval each pick one of these four
     * entries at random, so index 2 gives 2400 ms and neighbouring cards tend not to flip in step.
     */
    private int[] intervals = {2000, 2200, 2400, 2600};
    private Random random;

    /**
     * Looks up the card's child views once per inflated layout so that bindItem can reuse them
     * across rebinds.
     */
    public static class ViewHolder extends RViewHolder {
        private ImageView pic;
        private ImageView tag;
        private TextView count;
        private BaseLiveRoomAnim playAudioAnim;
        private ViewFlipper liveQuestions;
        private TextView subscribeStatus;

        ViewHolder(View view) {
            super(view.getContext(), view);
            pic = (ImageView) findViewById(R.id.pic);
            tag = (ImageView) findViewById(R.id.tag);
            count = (TextView) findViewById(R.id.count);
            playAudioAnim = (BaseLiveRoomAnim) findViewById(R.id.play_audio_anim);
            liveQuestions = (ViewFlipper) findViewById(R.id.live_ques);
            subscribeStatus = (TextView) findViewById(R.id.live_subscribe_status);
        }
    }

    public LiveViewBinder(FragmentActivity activity, ItemCallback<String> callback) {
        super();
        this.activity = activity;
        this.callback = callback;
        random = new Random();
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the flipper so that a recycled holder does not keep cycling the previous item's
        // questions until it is rebound.
        holder.liveQuestions.stopFlipping();
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_lives, parent, false));
    }

    @Override
    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final LiveInfoModel liveInfoModel) {
        // The listener captures this item's model, so each rebind replaces it with a listener that
        // points at the new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service is resolved through the router on every tap; if nothing is
                // registered at that path, the tap does nothing and no click statistics are
                // recorded.
                LiveService service = (LiveService) RouterUtils.navigate("/lives/main");
                if (service != null) {
                    HomeStatistics.trackLiveClick(liveInfoModel.getId(), liveInfoModel.getUid());
                    service.pareToLive(activity, liveInfoModel);
                }
            }
        });
        ImageLoader.getInstance().load(activity, liveInfoModel.getNewCover(), holder.pic, R.drawable.base_def_img_rect);
        // A placeholder of zero means no fallback image is set for the tag.
        ImageLoader.getInstance().load(activity, liveInfoModel.getTopIcon(), holder.tag, 0);
        // Read once at bind time, and both the button styling and the subscribe click handler use
        // this snapshot.
        final boolean isFollow = liveInfoModel.isFollow();
        // Upcoming rooms show the start time with a clock icon and a subscribe button; the audio
        // animation is hidden and stopped because a recycled holder may have been showing a live
        // room.
        if (liveInfoModel.isAnnounced()) {
            holder.count.setText(liveInfoModel.getStartTimeFormat());
            TextViewUtil.setLeftDrawable(holder.count, R.drawable.home_live_foreshow_clock);

            holder.playAudioAnim.setVisibility(View.GONE);
            holder.playAudioAnim.stop();
            holder.subscribeStatus.setVisibility(View.VISIBLE);
            holder.subscribeStatus.setText(isFollow ? R.string.home_live_subed : R.string.home_live_sub);
            Drawable drawable = isFollow ?
                    holder.getDrawable(R.drawable.home_live_subscribed_bg) :
                    holder.getDrawable(R.drawable.home_live_subscribe_bg);
            holder.subscribeStatus.setTextColor(
                    ContextCompat.getColor(holder.getContext(),
                            isFollow ? R.color.base_text_color_primary : R.color.base_txt_color_normal));
            // Followed rooms show no heart icon, so the compound drawables are cleared rather than
            // left over from an earlier bind.
            if (isFollow) {
                holder.subscribeStatus.setCompoundDrawables(null, null, null, null);
            } else {
                TextViewUtil.setLeftDrawable(holder.subscribeStatus, R.drawable.home_live_subscribe_heart);
            }
            holder.subscribeStatus.setBackground(drawable);

        } else if (liveInfoModel.isLiving()) {
            // Live rooms hide the subscribe button and show the animated indicator and the
            // formatted online count, and they clear the clock icon that the announced branch may
            // have set.
            holder.subscribeStatus.setVisibility(View.GONE);
            holder.playAudioAnim.setVisibility(View.VISIBLE);
            holder.playAudioAnim.setBackgroundResource(0);
            holder.playAudioAnim.setSize(12);
            holder.playAudioAnim.start();
            holder.count.setText(StringUtils.formatNum(liveInfoModel.getOnlineNum()));
            holder.count.setCompoundDrawables(null, null, null, null);
        }

        List<LiveInfoModel.QuestionModel> questionList = liveInfoModel.getUserRecommendQuestion();
        // A null or empty question list hides the flipper entirely.
        if (questionList != null && !questionList.isEmpty()) {
            holder.liveQuestions.setVisibility(View.VISIBLE);
            // Children from a previous bind are removed before one TextView is added per question,
            // so the flipper's child count matches this list.
            holder.liveQuestions.removeAllViews();
            int size = questionList.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(activity);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(12);
                textView.setTextColor(holder.getColor(R.color.base_txt_color_hint6));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Converts 4 dp to pixels to give vertical spacing above and below each question
                // line.
                int margin = DensityUtils.dip2px(activity, 4);
                params.setMargins(0, margin, 0, margin);
                textView.setLayoutParams(params);
                String question = questionList.get(i).getQuestion();
                textView.setText(question);
                String avatarUrl = questionList.get(i).getAvatar();
                // Loads the asker's avatar at 20 by 20 into the TextView next to the question
                // text.
                AvatarTextUtils.loadImage(activity, textView, avatarUrl, 20, 20);
                holder.liveQuestions.addView(textView);
            }
            // Flipping starts after a random delay, and only if the activity is not destroyed,
            // because the runnable may run after the screen has gone away.
            holder.liveQuestions.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ActivityUtils.isDestroyed(activity)) {
                        holder.liveQuestions.startFlipping();
                    }
                }
            }, intervals[random.nextInt(4)]);
            // The flip interval is drawn separately from the start delay, so a card may, for
            // example, wait 2000 ms and then flip every 2600 ms.
            holder.liveQuestions.setFlipInterval(intervals[new Random().nextInt(4)]);
        } else {
            holder.liveQuestions.setVisibility(View.GONE);
        }

        holder.subscribeStatus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Taps on the button are ignored for rooms that are already followed.
                if (isFollow) {
                    return;
                }
                // Records two tracking events before handing the host uid to the callback.
                HomeStatistics.trackSubscribe(liveInfoModel.getId(), liveInfoModel.getUid());
                HomeStatistics.trackSubscribeEvent(holder.getContext(), liveInfoModel.getId(), liveInfoModel.getLiveId());
                if (callback != null) {
                    callback.onItemClick(liveInfoModel.getUid());
                }
            }
        });
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the flipping that onViewRecycled stopped; when the flipper was hidden because
        // there were no questions, it has no children to cycle.
        holder.liveQuestions.startFlipping();
    }
}
