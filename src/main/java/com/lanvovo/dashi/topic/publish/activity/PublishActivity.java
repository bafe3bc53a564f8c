package com.lanvovo.dashi.topic.publish.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.login.Images;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.adapter.PublishAddPicAdapter;
import com.lanvovo.dashi.topic.publish.model.PublishAddPicModel;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.util.InputVerifyUtil;
import com.talvavan.lingjidashi.base.lib.SelectPicViewModel;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;

/**
 * 发布话题：标题、描述、匿名与最多 9 张图片。带 extra_topic_detail 打开时只改这个话题的描述。
 */
@Route(path = "/topic/publish")
public class PublishActivity extends BaseLingJiActivity {

    private static final String TAG = "PublishActivity";
    private static final int MAX_PIC_COUNT = 9;

    private EditText titleEt;
    private EditText descriptionEt;
    private CheckBox anonymousCb;
    private final List<PublishAddPicModel> pics = new ArrayList<>();
    private PublishAddPicAdapter adapter;
    private SelectPicViewModel picViewModel;
    private TopicDetailModel topicDetail;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean publishing;

    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_activity;
    }

    @Override
    public void initArguments() {
        topicDetail = (TopicDetailModel) getIntent().getSerializableExtra("extra_topic_detail");
    }

    @Override
    public void onBindView(View rootView) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(topicDetail == null ? R.string.topic_publish_title : R.string.topic_publish_edit_title);
        topBar.getBackButton().setOnClickListener(v -> finish());
        topBar.addRightText(R.string.topic_publish_commit, R.id.topic_publish_commit).setOnClickListener(v -> publish());
        titleEt = findViewById(R.id.title_et);
        descriptionEt = findViewById(R.id.description_et);
        anonymousCb = findViewById(R.id.anonymous_cb);
        RecyclerView picRv = findViewById(R.id.pic_rv);

        picViewModel = ViewModelProviders.of(this).get(SelectPicViewModel.class);
        picViewModel.setCount(MAX_PIC_COUNT);
        picViewModel.getPicCount().observe(this, count -> updateAddButton());
        pics.add(new PublishAddPicModel(PublishAddPicModel.TYPE_DEFAULT_ADD));
        adapter = new PublishAddPicAdapter(this, pics);
        adapter.setOnItemClickListener((a, view, position) -> {
            PublishAddPicModel model = pics.get(position);
            if (model.getType() == PublishAddPicModel.TYPE_DEFAULT_ADD) {
                pickPictures();
            }
        });
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.setAdapter(adapter);

        if (topicDetail != null) {
            // Editing: the title stays, only the description can change.
            titleEt.setText(topicDetail.getTitle());
            titleEt.setEnabled(false);
            descriptionEt.setText(topicDetail.getDescription());
            anonymousCb.setVisibility(View.GONE);
            picRv.setVisibility(View.GONE);
        }
    }

    private void pickPictures() {
        TakePhotoDelegateFragment fragment = DelegateFragmentFinder.getInstance().findFragment(this, TakePhotoDelegateFragment.class);
        fragment.pickPhoto(new TakePhotoDelegateFragment.SimpleOnTakePhotoCallback() {
            @Override
            public void onTakeSuccess(ArrayList<String> imagePaths) {
                addPictures(imagePaths);
            }
        }, picViewModel.getSelectCount());
    }

    private void addPictures(List<String> paths) {
        // Pictures go before the add button, in the order they were picked.
        int insertAt = pics.size();
        if (insertAt > 0 && pics.get(insertAt - 1).getType() == PublishAddPicModel.TYPE_DEFAULT_ADD) {
            insertAt--;
        }
        for (String path : paths) {
            if (picturePaths().size() >= MAX_PIC_COUNT) {
                break;
            }
            pics.add(insertAt, new PublishAddPicModel(PublishAddPicModel.TYPE_PIC, path, insertAt));
            insertAt++;
        }
        picViewModel.setSelectedCount(picturePaths().size());
        updateAddButton();
    }

    /**
     * The add button shows while fewer than MAX_PIC_COUNT pictures are chosen.
     */
    private void updateAddButton() {
        boolean hasAdd = !pics.isEmpty() && pics.get(pics.size() - 1).getType() == PublishAddPicModel.TYPE_DEFAULT_ADD;
        boolean full = picturePaths().size() >= MAX_PIC_COUNT;
        if (full && hasAdd) {
            pics.remove(pics.size() - 1);
        } else if (!full && !hasAdd) {
            pics.add(new PublishAddPicModel(PublishAddPicModel.TYPE_DEFAULT_ADD));
        }
        adapter.notifyDataSetChanged();
    }

    private List<String> picturePaths() {
        List<String> paths = new ArrayList<>();
        for (PublishAddPicModel model : pics) {
            if (model.getType() == PublishAddPicModel.TYPE_PIC) {
                paths.add(model.getPicFilePath());
            }
        }
        return paths;
    }

    private void publish() {
        if (publishing) {
            return;
        }
        String title = titleEt.getText().toString().trim();
        String description = descriptionEt.getText().toString().trim();
        if (topicDetail != null) {
            if (!InputVerifyUtil.validateDescription(this, description)) {
                return;
            }
            publishing = true;
            disposables.add(RequestManager.updateTopicDescription(this, TAG, topicDetail.getId(), description)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPublished, e -> onPublished(null)));
            return;
        }
        if (!InputVerifyUtil.validateTitle(this, title) || !InputVerifyUtil.validateDescription(this, description)) {
            return;
        }
        publishing = true;
        TopicPublishParams params = new TopicPublishParams();
        params.setTitle(title);
        params.setDescription(description);
        params.setAnonymous(anonymousCb.isChecked() ? 1 : 0);
        params.setTags(new ArrayList<>());
        UploadClient uploadClient = new UploadClient(this);
        // The pictures are uploaded one after another; their addresses go with the topic.
        disposables.add(Observable.fromIterable(picturePaths())
                .concatMap(path -> uploadClient.uploadImage(TAG, path))
                .map(Images::getImageUrl)
                .filter(url -> !TextUtils.isEmpty(url))
                .toList()
                .toObservable()
                .flatMap(urls -> {
                    params.setImages(urls);
                    return RequestManager.publishTopic(this, TAG, params);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPublished, e -> onPublished(null)));
    }

    private void onPublished(HttpModel<TopicDetailModel> result) {
        publishing = false;
        if (HttpUtils.isSuccess(result)) {
            ToastUtil.showToast(this, R.string.topic_publish_success);
            finish();
        } else {
            ToastUtil.showToast(this, result == null || TextUtils.isEmpty(result.getMsg()) ? getString(R.string.topic_publish_fail) : result.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
