/*
 * Keeps a grid of picked question images with optional "add" placeholders in a `RecyclerView`.
 * `setup` must run first, since it creates the adapter, the placeholder item and both lists that
 * every other method uses. Tapping a placeholder calls `uploadSelected`, which hands the chosen
 * paths to `uploadImageUrls`. That method appends the uploaded `Images` and their URLs to two
 * parallel lists, then rebuilds the grid. Removing an image drops it from both lists and rebuilds
 * again.
 */
package com.lanvovo.dashi.answer.askquestion;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.UploadClient;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.ImageItemBinder;
import com.talvavan.lingjidashi.base.lib.list.addimg.ImagePlaceholderItem;
import com.talvavan.lingjidashi.base.lib.list.addimg.ImagePlaceholderItemBinder;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Des: 用于用户选择Picker
 */
public class AskImagePicker {
    private RecyclerView recyclerView;
    private FragmentActivity activity;
    private Items items;
    private RAdapter adapter;
    private ImagePlaceholderItem imageSelector;
    private UploadClient uploadClient;
    /**
     * Default only; `setup` overwrites it.
     */
    private int maxCount = 4;
    /**
     * Holds the same images as `images`, in the same order. Both lists are null until `setup`
     * runs.
     */
    private List<String> imageUrls;
    private List<Images> images;
    private boolean showAddButton = true;

    /**
     * Returns the live list, not a copy, or null before `setup`.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * @param activity     activity
     * @param recyclerView recyclerView
     */
    public AskImagePicker(FragmentActivity activity, RecyclerView recyclerView) {
        items = new Items();
        this.recyclerView = recyclerView;
        this.activity = activity;
        uploadClient = new UploadClient(activity);
    }

    /**
     * Rebuilds the shown items with images first, then placeholders for the free slots. For
     * example, with `maxCount` 4 and 1 image, the selector is given 3 and `addPlaceholders` adds
     * one selector entry, or one per placeholder when the add button is hidden.
     */
    private void refreshItems() {
        items.clear();
        items.addAll(images);
        int size = images.size();
        if (size < maxCount) {
            imageSelector.addPlaceholderItems(maxCount - size);
            addPlaceholders(imageSelector.getPlaceholderCount());
        }
        adapter.notifyDataSetChanged();
    }

    private void uploadSelected() {
        // The selector's placeholder count is passed as the pick limit. Only a result that is not
        // cancelled, not failed and has a non-empty URL list goes on to upload.
        uploadClient.uploadImages(activity, imageSelector.getPlaceholderCount())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<UploadClient.Result>() {
                    @Override
                    public void accept(UploadClient.Result result) throws Exception {
                        if (!result.isCancelled() && !result.isFailed() && result.getUrls() != null) {
                            List<String> urls = result.getUrls();
                            if (!urls.isEmpty()) {
                                uploadImageUrls(urls);
                            }
                        }
                    }
                });
    }

    public String getImageUrlString() {
        return StringUtils.join(imageUrls);
    }

    /**
     * 返回图片列表
     *
     * @return 图片列表
     */
    public List<Images> getImages() {
        return images;
    }

    /**
     * 初始化相关
     *
     * @param maxCount           最大数量
     * @param showAddButton      是否显示添加按钮
     * @param maxColumnCountToGo 最大一行显示列
     */
    public void setup(boolean showAddButton, int maxColumnCountToGo, int maxCount) {
        // `adapter` must exist before it is attached, and `imageSelector` before `addPlaceholders`
        // reads it. New lists replace any earlier selections.
        this.showAddButton = showAddButton;
        this.maxCount = maxCount;
        adapter = new RAdapter(items);
        // A placeholder tap starts picking and uploading, and the image binder's remove action
        // calls `removeImage`.
        adapter.register(ImagePlaceholderItem.class, new ImagePlaceholderItemBinder(activity, false, this::uploadSelected));
        adapter.register(Images.class, new ImageItemBinder(activity, this::removeImage));

        GridLayoutManager layoutManager = new GridLayoutManager(activity, maxColumnCountToGo);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        imageSelector = new ImagePlaceholderItem(maxCount);

        imageUrls = new ArrayList<>();
        images = new ArrayList<>();
        // With no images yet, all `maxCount` slots are free.
        addPlaceholders(maxCount);
    }

    /**
     * 添加占位视图
     *
     * @param numOfPlaceholders 占位数量 {@link ImagePlaceholderItem#getPlaceholderCount()}
     */
    private void addPlaceholders(int numOfPlaceholders) {
        // With the add button shown, one selector entry stands for all free slots. Otherwise the
        // same selector object is added once per slot.
        if (showAddButton) {
            items.add(imageSelector);
        } else {
            for (int i = 0; i < numOfPlaceholders; i++) {
                items.add(imageSelector);
            }
        }
    }

    /**
     * 移除图片
     *
     * @param index  索引
     * @param images 图片
     */
    private void removeImage(int index, Images images) {
        // `index` is unused. The image is removed by equality, and its URL by value, so only the
        // first equal URL goes.
        this.images.remove(images);
        this.imageUrls.remove(images.getImageUrl());
        refreshItems();
    }

    private void uploadImageUrls(List<String> filePaths) {
        // The client is reset before starting and again on subscribe, and `finish` runs on both
        // completion and error. The work runs on the IO scheduler and is bound to the activity
        // lifecycle.
        uploadClient.reset();
        uploadClient.startUpload(activity, AskImagePicker.class.getName(), filePaths, null)
                .doOnSubscribe((Disposable d) -> uploadClient.reset())
                .doOnComplete(() -> uploadClient.finish())
                .doOnError((Throwable e) -> uploadClient.finish())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<List<Images>>() {
                    @Override
                    public void accept(List<Images> images) throws Exception {
                        // Each uploaded image is added to both lists in the same order, keeping
                        // them aligned. The grid is then rebuilt once per batch.
                        for (Images image : images) {
                            String url = image.getImageUrl();
                            imageUrls.add(url);
                            // The qualified name reaches the field, because the parameter `images`
                            // shadows it.
                            AskImagePicker.this.images.add(image);
                        }
                        refreshItems();
                    }
                }, RxUtil.defaultErrorHandler());
    }
}
