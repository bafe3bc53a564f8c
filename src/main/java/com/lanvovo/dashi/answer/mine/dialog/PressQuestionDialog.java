/*
 * Shows a dialog for writing a follow-up to an existing question, with an optional grid of picture
 * slots, and publishes it. setInfo fills in the question data and the number of slots before the
 * view is built. Picked pictures are matched to empty slots and uploaded at once, and their
 * returned ids are gathered in a shared list. Pressing confirm sends the trimmed text with
 * whatever ids have been gathered so far. On success it sends a broadcast that carries askId and
 * closes the dialog. The remaining-days text is worked out from publishTime when the view is
 * created.
 */
package com.lanvovo.dashi.answer.mine.dialog;

import android.app.Dialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.model.PressQuestionModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.login.Images;
import com.talvavan.lingjidashi.base.lib.SelectPicViewModel;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import me.drakeet.multitype.Items;

import oms.mmc.util.L;

public class PressQuestionDialog extends AppCompatDialogFragment {

	/**
	 * Passed as the first argument to both the upload and the publish calls.
	 */
	private static final String CLASS_NAME = PressQuestionDialog.class.getName();

	private TextView expiryDescView;
	private TextView confirmView;
	private EditText contentInput;
	private RecyclerView imageRecycler;

	/**
	 * Keeps onStart from resizing the window again each time the dialog restarts.
	 */
	private boolean dialogSized = false;

	private String subject;
	private int askId;
	/**
	 * Number of picture slots; 0 hides the upload area altogether.
	 */
	private int imageCount;

	// 未传入发布时间时为 true, 否则 publishTime 有值
	private boolean permanent;
	/**
	 * Read as seconds since the epoch, because updateExpiryDesc compares it with Date.getTime() /
	 * 1000.
	 */
	private int publishTime;


	private LinearLayout uploadLayout;  //上传图片的view
	private SelectPicViewModel picViewModel;
	private Items items = new Items();  //adapter 的数据源
	private RAdapter imageAdapter;
	private ArrayList<String> selectedPicPaths = new ArrayList<>();  //已选择的图片
	/**
	 * Each successful pick appends to this list and nothing here clears it, so ids from earlier
	 * picks stay in it and are sent on confirm.
	 */
	private ArrayList<String> uploadedImageIds = new ArrayList<>(); //图片上传成功后图片id

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, getTheme());
	}


	@Override
	public void onStart() {
		super.onStart();
		// Width is 95% of the screen, so a 1080 px display gives a 1026 px dialog; height follows
		// the content.
		if (!dialogSized) {
			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			getDialog().getWindow()
					.setLayout((int) (0.95 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
			dialogSized = true;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.answer_ask_press_question_dialog_view, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		initViewModel();
		setupViews();
		//初始化数组
		fillImageItems(3);
		updateUploadLayout();

		updateExpiryDesc();
	}

	private void initViewModel() {
		picViewModel = ViewModelProviders.of(this).get(SelectPicViewModel.class);
	}

	private void updateUploadLayout() {
		int type = imageCount;
		// The view model is given the slot count whether or not the layout is shown.
		picViewModel.setCount(type);
		if (type == 0) {
			uploadLayout.setVisibility(View.GONE);
		} else {
			uploadLayout.setVisibility(View.VISIBLE);
			//初始化数组
			fillImageItems(type);
		}
	}


	/**
	 * Both overloads only store fields, so they must run before onViewCreated: the slot count and
	 * the expiry text are read only then.
	 */
	public void setInfo(String subject, int askId, int imageCount) {
		applyInfo(subject, askId, imageCount, true);
	}

	/**
	 * Keeps the given publishTime and clears permanent, so the expiry text counts down from it.
	 */
	public void setInfo(String subject, int askId, int imageCount, int publishTime) {
		this.publishTime = publishTime;
		applyInfo(subject, askId, imageCount, false);
	}

	private void applyInfo(String subject, int askId, int imageCount, boolean permanent) {
		this.subject = subject;
		this.askId = askId;
		this.imageCount = imageCount;
		this.permanent = permanent;
	}

	private void bindViews(View view) {
		expiryDescView = view.findViewById(R.id.expiry_date_desc);
		contentInput = view.findViewById(R.id.input);

		uploadLayout = view.findViewById(R.id.upload_img_layout);
		imageRecycler = view.findViewById(R.id.upload_img_rv);

		confirmView = view.findViewById(R.id.confirm);
	}

	private void setupViews() {
		Context context = getContext();
		imageAdapter = new RAdapter(items);
		// The binder takes the host activity cast to BaseLingJiActivity, so a host of another type
		// throws here.
		imageAdapter.register(PressQuestionUploadImageModel.class, new PressQuestionUploadImageViewBinder((BaseLingJiActivity) getActivity(), this, takePhotoCallback));
		imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
		imageRecycler.setAdapter(imageAdapter);
		imageRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
		// Clicks are silently dropped while subject is empty or askId is not positive. An empty
		// trimmed input shows a toast and is also dropped.
		RxUtil.clicks(confirmView)
				.filter(new Predicate<Object>() {
					@Override
					public boolean test(Object o) throws Exception {
						return !TextUtils.isEmpty(subject) && askId > 0;
					}
				})
				.filter(new Predicate<Object>() {
					@Override
					public boolean test(Object o) throws Exception {
						boolean inputEmpty = TextUtils.isEmpty(contentInput.getText().toString().trim());
						if (inputEmpty) {
							ToastUtil.showToast(context, R.string.answer_ask_press_question_input_empty);
						}
						return !inputEmpty;
					}
				})
				.compose(RxLifecycleUtil.bindUntilDestroy(PressQuestionDialog.this))
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// The host context must be a LifecycleOwner or this cast throws; the same
						// holds in the upload callback.
						AskTeacherClient askTeacherClient = new AskTeacherClient((LifecycleOwner) getContext());
						// The id list is read when the click arrives, so uploads still running at
						// that moment are not included in the request.
						Observable.just(uploadedImageIds)
								.flatMap(new Function<ArrayList<String>, ObservableSource<HttpModel<PressQuestionModel>>>() {
									@Override
									public ObservableSource<HttpModel<PressQuestionModel>> apply(ArrayList<String> images) throws Exception {
										String content = contentInput.getText().toString().trim();
										return askTeacherClient.publishPressQuestion(CLASS_NAME, subject, askId, content, images);
									}
								})
								.compose(RxLifecycleUtil.bindUntilDestroy(PressQuestionDialog.this))
								.subscribe(new Consumer<HttpModel<PressQuestionModel>>() {
									@Override
									public void accept(HttpModel<PressQuestionModel> model) throws Exception {
										// A response without data counts as a failure. On success,
										// other screens are told through a broadcast that carries
										// askId, and the dialog closes.
										if (model.getData() != null) {
											L.d("\u53d1\u5e03\u8ffd\u95ee\u6210\u529f\uff0c\u8ffd\u95eeId:" + model.getData().getPressId());
											Intent data = new Intent();
											data.putExtra("extra_question_id", askId);
											AppBroadcastManager.sendBroadcast2("action_publish_press_question_success", data);
											dismissAllowingStateLoss();
										} else {
											ToastUtil.showToast(getContext(), R.string.answer_ask_press_publish_press_question_fail);
										}
									}
								}, new Consumer<Throwable>() {
									@Override
									public void accept(Throwable throwable) throws Exception {
										ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
										L.d("\u53d1\u5e03\u8ffd\u95ee\u5931\u8d25:" + throwable.getMessage());
									}
								});
					}
				});
	}

	//图片选择后 的回调
	private TakePhotoDelegateFragment.SimpleOnTakePhotoCallback takePhotoCallback = new TakePhotoDelegateFragment.SimpleOnTakePhotoCallback() {
		@Override
		public void onTakeSuccess(ArrayList<String> imagePaths) {
			// The newest selection replaces the stored paths rather than adding to them.
			selectedPicPaths.clear();
			selectedPicPaths.addAll(imagePaths);
			UploadClient uploadClient = new UploadClient((LifecycleOwner) getContext());
			// If askId is not positive, every slot is filtered out and collect still emits an
			// empty list, which adds no ids.
			buildUploadObservable(selectedPicPaths)
					.filter(new Predicate<PressQuestionUploadImageModel>() {
						@Override
						public boolean test(PressQuestionUploadImageModel pressQuestionUploadImageModel) throws Exception {
							return askId > 0;
						}
					})
					.flatMap(new Function<PressQuestionUploadImageModel, ObservableSource<Images>>() {
						@Override
						public ObservableSource<Images> apply(PressQuestionUploadImageModel image) throws Exception {
							// Each picture is uploaded on its own request, tagged with the
							// question id under the key ask_id.
							HashMap<String, Object> params = new HashMap<>(1);
							params.put("ask_id", askId);
							return uploadClient.uploadImage(CLASS_NAME, image.getPicFilePath(), params);
						}
					})
					.filter(new Predicate<Images>() {
						@Override
						public boolean test(Images images) throws Exception {
							// Responses without an image id are dropped, so only usable ids reach
							// the collected list.
							return !TextUtils.isEmpty(images.getImageId());
						}
					})
					.collect(new Callable<ArrayList<String>>() {
						@Override
						public ArrayList<String> call() throws Exception {
							return new ArrayList<>();
						}
					}, new BiConsumer<ArrayList<String>, Images>() {
						@Override
						public void accept(ArrayList<String> topicIds, Images images) throws Exception {
							topicIds.add(images.getImageId());
						}
					})
					.compose(RxLifecycleUtil.bindUntilDestroy(PressQuestionDialog.this))
					.subscribe(new Consumer<List<String>>() {
						@Override
						public void accept(List<String> imageIds) throws Exception {
							uploadedImageIds.addAll(imageIds);
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
							L.d("\u4e0a\u4f20\u56fe\u7247\u51fa\u9519 -> " + throwable.getMessage());
						}
					});
		}
	};

	/**
	 * Fills empty slots with picked paths in order. For example, with three slots where the first
	 * already has a picture and two paths are picked, the second and third slots get them. take
	 * stops at the number of paths, and zip ends at the shorter side, so surplus paths with no
	 * free slot are ignored.
	 */
	private Observable<PressQuestionUploadImageModel> buildUploadObservable(final ArrayList<String> imagePaths) {
		final Items snapshot = new Items();
		snapshot.addAll(items);
		return Observable.zip(Observable.fromIterable(items)
						.filter(new Predicate<Object>() {
							@Override
							public boolean test(Object o) throws Exception {
								// Only slots whose path is still null count as free, so slots
								// filled by an earlier pick keep their picture.
								return o instanceof PressQuestionUploadImageModel && ((PressQuestionUploadImageModel) o).getPicFilePath() == null;
							}
						})
						.ofType(PressQuestionUploadImageModel.class)
						.take(imagePaths.size()),
				Observable.fromIterable(imagePaths),
				new BiFunction<PressQuestionUploadImageModel, String, PressQuestionUploadImageModel>() {
					@Override
					public PressQuestionUploadImageModel apply(PressQuestionUploadImageModel uri, String path) throws Exception {
						uri.setPicFilePath(path);
						return uri;
					}
				})
				.doOnError(new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// On error the list is rebuilt from the copy taken before the zip and the
						// whole grid is redrawn.
						items.clear();
						items.addAll(snapshot);
						imageAdapter.notifyDataSetChanged();
					}
				})
				.doOnComplete(new Action() {
					@Override
					public void run() throws Exception {
						// The count given to the view model is the number of paths in this pick,
						// not the number of slots that hold a picture.
						picViewModel.setSelectedCount(imagePaths.size());
						imageAdapter.notifyDataSetChanged();
					}
				});
	}

	//确定图片数量
	private void fillImageItems(int count) {
		// Earlier slots are thrown away and the count given gets fresh empty ones, so any path
		// chosen before is lost.
		items.clear();
		for (int index = 0; index < count; index++) {
			items.add(new PressQuestionUploadImageModel(null));
		}
		imageAdapter.notifyItemRangeInserted(0, items.size());
	}

	private void updateExpiryDesc() {
		Context context = getContext();
		int expiryDays;
		// Without a publish time a fixed six days is shown.
		if (permanent) {
			expiryDays = 6;
		} else {
			long now = new Date().getTime() / 1000;
			// The question expires seven days (604800 seconds) after publishTime; once that moment
			// has passed, 0 is shown.
			long expiry = publishTime + 7 * 24 * 60 * 60;
			if (now > expiry) {
				expiryDays = 0;
			} else {
				// Integer division rounds down, so 4.5 days left (388800 seconds) shows as 4.
				expiryDays = (int) ((expiry - now) / (24 * 60 * 60));
			}
		}
		expiryDescView.setText(context.getResources().getString(R.string.answer_ask_press_question_expiry_date_desc, expiryDays));
	}

}
