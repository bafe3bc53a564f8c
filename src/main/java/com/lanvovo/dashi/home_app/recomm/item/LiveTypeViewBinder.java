/*
 * Binds home-feed live-room recommendations into list rows. Each row shows a cover image, a tag
 * icon, an online count, an audio animation and a rotating set of recommended questions. Tapping a
 * row copies the item's ids and status into a LiveInfoModel and passes it to the LiveService
 * returned by the router. It then reports the position and ids to the optional listener. The
 * question flipper is rebuilt on each bind, starts after a random delay, starts again when the row
 * is attached and stops when the row is recycled.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.utils.AvatarTextUtils;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import java.util.List;
import java.util.Random;

import mmc.image.MainGlideUtils;
import oms.mmc.permissionsutil.utils.DensityUtils;
import oms.mmc.utils.ActivityUtils;

public class LiveTypeViewBinder extends BaseItemBinder<HomeRecommModel, LiveTypeViewBinder.ViewHolder> {

    private FragmentActivity activity;
    private LiveService liveService;
    private Random random;

    /**
     * The service is looked up once per binder and shared by all rows; the click handler checks it
     * for null, so a null lookup result only skips opening the room.
     */
    public LiveTypeViewBinder(FragmentActivity activity, LiveSelectListener liveSelectListener) {
        this.activity = activity;
        this.liveSelectListener = liveSelectListener;
        liveService = (LiveService) RouterUtils.navigate("/lives/main");
        random = new Random();
    }

    // 首页直播展示问题问题间隔时间
    private int[] flipDelays = new int[]{2000, 2200, 2400, 2600};
    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stopping here keeps a recycled row from advancing its old question views until the next
        // bind rebuilds them.
        holder.questionFlipper.stopFlipping();
    }

    @NonNull
    @Override
    protected LiveTypeViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_lives, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        // The listener is replaced on every bind, so the click always refers to the item currently
        // bound to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveService != null) {
                    LiveInfoModel model = new LiveInfoModel();
                    model.setId(item.getId());
                    model.setLiveId(item.getLiveId());
                    model.setImGroupId(item.getImGroupId());
                    model.setStatus(item.getStatus());
                    model.setUid(item.getUid());
                    liveService.pareToLive(activity, model);
                }
                if (liveSelectListener != null) {
                    // The row position is passed as text, along with the item id and the teacher
                    // uid rather than the uid sent to the service.
                    liveSelectListener.onLiveSelected(String.valueOf(getPosition(holder)), item.getId(), item.getTeacherUid());
                }
            }
        });
        MainGlideUtils.getInstance().loadImage(activity, item.getImage(), holder.picView, R.drawable.base_def_img_rect);
        MainGlideUtils.getInstance().loadImage(activity, item.getTopIcon(), holder.tagView, 0);

        holder.audioAnim.setVisibility(View.VISIBLE);
        holder.audioAnim.setBackgroundResource(0);
        holder.audioAnim.setSize(12.0F);
        holder.audioAnim.startAnim();

        holder.countView.setText(NumberUtils.formatCount(item.getOnlineNum()));
        // Any drawables left on the count view are cleared, so only the formatted number shows.
        holder.countView.setCompoundDrawables(null, null, null, null);
        List<LiveInfoModel.QuestionModel> question = item.getUserRecommendQuestion();
        // A null or empty question list hides the flipper instead of building views.
        if (question != null && !question.isEmpty()) {
            holder.questionFlipper.setVisibility(View.VISIBLE);
            // 复用的条目先清掉上次绑定的问题
            holder.questionFlipper.removeAllViews();
            int size = question.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(activity);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(12);
                textView.setTextColor(holder.getColor(R.color.base_txt_color_hint6));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int dpValue = DensityUtils.dp2px(activity, 4.0F);
                params.setMargins(0, dpValue, 0, dpValue);
                textView.setLayoutParams(params);
                // 对推荐问题加入头像
                textView.setText(question.get(i).getQuestion());
                String avatar = question.get(i).getAvatar();

                AvatarTextUtils.setAvatar(activity, textView, avatar, 20, 20);
                holder.questionFlipper.addView(textView);
            }
            // The start delay is chosen from flipDelays with an index from 0 to 3; for example,
            // nextInt returning 2 gives 2400 ms. The finishing check stops the delayed start from
            // running after the activity has begun closing.
            holder.questionFlipper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ActivityUtils.isFinishing(activity)) {
                        holder.questionFlipper.startFlipping();
                    }
                }
            }, flipDelays[random.nextInt(4)]);
            // The interval is drawn separately with a new Random, so it can differ from the start
            // delay; for example, the flipper can start after 2000 ms and then switch every 2600
            // ms.
            holder.questionFlipper.setFlipInterval(flipDelays[new Random().nextInt(4)]);
        } else {
            holder.questionFlipper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Flipping resumes whenever the row enters the window again, not only after a fresh bind.
        holder.questionFlipper.startFlipping();
    }

    /**
     * Optional; null means clicks still open the room but nothing is reported.
     */
    private LiveSelectListener liveSelectListener;

    /**
     * Looks up the row's child views once by id in home_list_item_lives, so binding reuses them
     * without searching again.
     */
    public static class ViewHolder extends RViewHolder {
        private ImageView picView;
        private ImageView tagView;
        private TextView countView;
        private BaseLiveRoomAnim audioAnim;
        private ViewFlipper questionFlipper;

        public ViewHolder(View view) {
            super(view.getContext(), view);
            picView = (ImageView) getView(R.id.pic);
            tagView = (ImageView) getView(R.id.tag);
            countView = (TextView) getView(R.id.count);
            audioAnim = (BaseLiveRoomAnim) getView(R.id.play_audio_anim);
            questionFlipper = (ViewFlipper) getView(R.id.live_ques);
        }
    }

    public interface LiveSelectListener {
        void onLiveSelected(String position, String liveId, String teacherId);
    }
}
