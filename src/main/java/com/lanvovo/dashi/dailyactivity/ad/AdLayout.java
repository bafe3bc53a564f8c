package com.lanvovo.dashi.dailyactivity.ad;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.dailyactivity.ad.model.OtherDataModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import java.lang.reflect.Type;
import java.util.List;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader;

/**
 * The corner of a live room where the room's activity entries are shown. release empties it when
 * the room goes.
 */
public class AdLayout extends FrameLayout {

    /** The corner of a live room. */
    public static final int TYPE_LIVE_ROOM = 1;

    /** The corner of a free chat room. */
    public static final int TYPE_CHAT_ROOM = 2;


    /** Told the action of an entry the user tapped (for the event report). */
    public interface ActionEvent {
        void onAction(String action);
    }

    private final LinearLayout entries;
    private int type;
    private ActionEvent actionEvent;
    private CountDownTimer redPackageTimer;
    private LinearLayout redPackageItem;

    public AdLayout(Context context) {
        this(context, null);
    }

    public AdLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        entries = new LinearLayout(context);
        entries.setOrientation(LinearLayout.VERTICAL);
        entries.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(entries, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setActionEvent(ActionEvent actionEvent) {
        this.actionEvent = actionEvent;
    }

    /**
     * Loads the advert with this id and shows it, bound to owner's lifecycle.
     */
    public void loadAd(int adId, LifecycleOwner owner) {
        Type responseType = new TypeToken<HttpModel<HttpListModel<AdModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", adId);
        RxRequestUtil.<HttpModel<HttpListModel<AdModel>>>requestWithParams(getContext(), getClass().getName(),
                        HttpMethod.GET, UrlConstants.AD, responseType, params)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(owner))
                .subscribe(new HttpObserver<HttpModel<HttpListModel<AdModel>>>() {
                    @Override
                    public void onNext(HttpModel<HttpListModel<AdModel>> httpModel) {
                        if (HttpModel.dataSuccess(httpModel)) {
                            setData(httpModel);
                        }
                    }
                });
    }

    /**
     * Shows the adverts of an answer whose data is a list of {@link AdModel}.
     */
    public void setData(HttpModel httpModel) {
        if (httpModel != null && httpModel.getData() instanceof AdModel) {
            setBanners((AdModel) httpModel.getData());
            return;
        }
        if (httpModel == null || !(httpModel.getData() instanceof HttpListModel)) {
            return;
        }
        List list = ((HttpListModel) httpModel.getData()).getList();
        if (list == null) {
            return;
        }
        for (Object item : list) {
            if (item instanceof AdModel) {
                addEntry((AdModel) item);
            }
        }
        setVisibility(VISIBLE);
    }

    public void setTeacherRank(OtherDataModel.TeacherRankModel rank) {
        if (rank == null || rank.getCover() == null || rank.getCover().isEmpty()) {
            return;
        }
        AdModel model = new AdModel();
        model.setImage(rank.getCover());
        model.setAction(rank.getAction());
        model.setActionContent(rank.getActionContent());
        addEntry(model);
        setVisibility(VISIBLE);
    }

    /**
     * Shows the red packet with a countdown of its seconds left; it goes when the count ends.
     */
    public void showRedPackage(OtherDataModel.RedPackageModel redPackage) {
        if (redPackage == null) {
            return;
        }
        final LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView cover = new ImageView(getContext());
        int size = (int) (getResources().getDisplayMetrics().density * 48);
        item.addView(cover, new LinearLayout.LayoutParams(size, size));
        ImageLoader.getInstance().loadImage(getContext(), redPackage.getCover(), cover, 0);
        final TextView countdown = new TextView(getContext());
        countdown.setTextColor(0xFFFFFFFF);
        item.addView(countdown);
        entries.addView(item, 0);
        setVisibility(VISIBLE);
        if (redPackageTimer != null) {
            redPackageTimer.cancel();
            entries.removeView(redPackageItem);
        }
        redPackageItem = item;
        redPackageTimer = new CountDownTimer(redPackage.getEndTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                countdown.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                entries.removeView(item);
            }
        };
        redPackageTimer.start();
    }

    /**
     * Shows the banners an AdModel's list holds, each at the model's size; nothing when the list
     * is empty.
     */
    private void setBanners(AdModel model) {
        List<?> list = model.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        AdModel.SizeModel sizeModel = model.getSize();
        int width = (int) (density * (sizeModel == null ? 56 : sizeModel.getWidth()));
        int height = (int) (density * (sizeModel == null ? 56 : sizeModel.getHeight()));
        for (Object item : list) {
            if (!(item instanceof BannerModel.Banner)) {
                continue;
            }
            final BannerModel.Banner banner = (BannerModel.Banner) item;
            ImageView image = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.topMargin = height / 8;
            entries.addView(image, params);
            ImageLoader.getInstance().loadImage(getContext(), banner.getCover(), image, 0);
            image.setOnClickListener(v -> {
                if (actionEvent != null) {
                    actionEvent.onAction(banner.getAction());
                }
                HomeService homeService = (HomeService) Router.navigate("/homes/main");
                if (homeService != null) {
                    Object content = banner.getActionContent();
                    homeService.handleAction(banner.getAction(), content == null ? null : content.toString());
                }
            });
        }
        setVisibility(VISIBLE);
    }

    private void addEntry(final AdModel model) {
        ImageView image = new ImageView(getContext());
        int size = (int) (getResources().getDisplayMetrics().density * 56);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.topMargin = size / 8;
        entries.addView(image, params);
        ImageLoader.getInstance().loadImage(getContext(), model.getImage(), image, 0);
        image.setOnClickListener(v -> {
            if (actionEvent != null) {
                actionEvent.onAction(model.getAction());
            }
            HomeService homeService = (HomeService) Router.navigate("/homes/main");
            if (homeService != null) {
                homeService.handleAction(model.getAction(), model.getActionContent());
            }
        });
    }

    /**
     * Takes the entries away and hides the layout.
     */
    public void release() {
        if (redPackageTimer != null) {
            redPackageTimer.cancel();
            redPackageTimer = null;
        }
        entries.removeAllViews();
        setVisibility(GONE);
    }
}
