package com.lanvovo.dashi.fm.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.FMApi;
import com.lanvovo.dashi.fm.FmConstants;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.fm.live.model.AudioListItemModel;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import java.util.List;

/**
 * FM 直播间：加载专辑的音频，播放指定的音频（没有指定时播放第一个）
 */
@Route(path = "/fm/live")
public class FMLiveActivity extends AppCompatActivity {

    private static final String TAG = "FMLiveActivity";

    private AudioPlayPanel playPanel;
    private TextView titleView;
    private String type;
    private String typeId;
    private AudioListItemModel playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_live_activity);
        type = getIntent().getStringExtra(FmConstants.Keys.KEY_TYPE);
        typeId = getIntent().getStringExtra(FmConstants.Keys.KEY_TYPE_ID);
        final String audioId = getIntent().getStringExtra(FmConstants.Keys.KEY_AUDIO_ID);

        titleView = findViewById(R.id.fm_live_title);
        playPanel = new AudioPlayPanel(this, type, typeId);
        playPanel.bindViews(null,
                (AppCompatSeekBar) findViewById(R.id.fm_live_seek_bar),
                (TextView) findViewById(R.id.fm_live_current_time),
                (TextView) findViewById(R.id.fm_live_total_time),
                (TextView) findViewById(R.id.fm_live_speed),
                (ImageView) findViewById(R.id.fm_live_play),
                (ProgressBar) findViewById(R.id.fm_live_loading));

        FMApi.requestAlbumInfo(this, TAG, type, typeId)
                .compose(RxSchedulerUtil.<HttpModel<AlbumInfoModel>>ioToMain())
                .as(RxLifecycleUtil.<HttpModel<AlbumInfoModel>>bindLifecycle(this))
                .subscribe(model -> {
                    if (!HttpModel.dataSuccess(model) || model.getData().getAudio() == null) {
                        return;
                    }
                    AudioListItemModel audio = select(model.getData().getAudio().getList(), audioId);
                    if (audio != null) {
                        playing = audio;
                        titleView.setText(audio.getName());
                        playPanel.playAudio(audio);
                    }
                }, RxUtil.emptyErrorConsumer());
    }

    /**
     * Leaving the player minimizes the programme, so the home's centre button reopens it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        HomeService homeService = (HomeService) Router.getService("/homes/main");
        if (homeService == null || playing == null) {
            return;
        }
        FMLiveCurrentModel current = new FMLiveCurrentModel();
        current.setId(typeId);
        current.setType(type);
        current.setAudioId(playing.getId());
        current.setTitle(playing.getName());
        homeService.minimizeLive(current);
    }

    /**
     * The audio with the given id, else the first of the list.
     */
    private static AudioListItemModel select(List<AudioListItemModel> list, String audioId) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AudioListItemModel item : list) {
            if (!TextUtils.isEmpty(audioId) && audioId.equals(item.getId())) {
                return item;
            }
        }
        return list.get(0);
    }
}
