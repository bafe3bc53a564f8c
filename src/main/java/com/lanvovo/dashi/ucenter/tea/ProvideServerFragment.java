/*
 * Shows a teacher's services and received evaluations in one RecyclerView, with a bottom pay bar
 * for the chosen service. The page starts as a single status row, and the first lazy load replaces
 * it with every row built from one combined response: service explanation, recommended and other
 * services, evaluation tags and the first page of evaluations. Picking a service stores it in
 * selectedModel, refreshes its price in the bottom bar and rewires that bar's buttons. Ordering
 * creates or reuses an order cached on the selected service and starts payment. onActivityResult
 * matches the payment result against that cached order. Picking a tag reloads only the evaluation
 * rows in place.
 */
package com.lanvovo.dashi.ucenter.tea;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BottomPayInfoFragment;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.item.EvaluateTagViewBinder;
import com.lanvovo.dashi.service.answer.item.EvaluateViewBinder;
import com.lanvovo.dashi.service.answer.model.EvaluateTagModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterClient;
import com.lanvovo.dashi.ucenter.item.NewServerLabelViewBinder;
import com.lanvovo.dashi.ucenter.item.ReceiveEvaluateLabelViewBinder;
import com.lanvovo.dashi.ucenter.item.SeeMoreEvaluateViewBinder;
import com.lanvovo.dashi.ucenter.item.ServerExplainViewBinder;
import com.lanvovo.dashi.ucenter.item.StatusViewBinder;
import com.lanvovo.dashi.ucenter.item.TeacherRecommendServerLabelViewBinder;
import com.lanvovo.dashi.ucenter.item.TeacherServerViewBinder;
import com.lanvovo.dashi.ucenter.item.WhatIsAdvancedServerViewBinder;
import com.lanvovo.dashi.ucenter.model.NewServerLabelModel;
import com.lanvovo.dashi.ucenter.model.ReceiveEvaluateLabelModel;
import com.lanvovo.dashi.ucenter.model.SeeMoreEvaluateViewBinderModel;
import com.lanvovo.dashi.ucenter.model.ServerExplainModel;
import com.lanvovo.dashi.ucenter.model.StatusModel;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.lanvovo.dashi.ucenter.model.TeacherRecommendServerLabelModel;
import com.lanvovo.dashi.ucenter.model.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.model.WhatIsAdvancedServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.L;

public class ProvideServerFragment extends BaseVpLazyFragment {

    private static final String TAG = "ProvideServerFragment";
    /**
     * Filled by the generated ARouter injector from the same route, so it is null until injection
     * has run; several click paths check it before use.
     */
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;
    private RAdapter adapter;
    private RecyclerView recyclerView;
    private FrameLayout bottomPayPlaceholder;
    private Items items;
    /**
     * Read from the "key_user" argument in initData. Every request here uses its id, so the
     * fragment must be created with that argument.
     */
    private User user;
    private UCenterClient uCenterClient;
    private StatusModel statusModel;
    /**
     * The service currently ticked in the list. It also carries the cached order used by the order
     * button and by onActivityResult. It keeps its value across reloads, so a reload does not
     * choose a default again.
     */
    private TeaServiceModel.ListModel selectedModel;
    /**
     * Id of the evaluation tag whose evaluations are shown. It stays 0 until the tags load, and is
     * then set to the first tag's id.
     */
    private int selectedTagId = 0;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were passed, user stays null.
            user = (User) bundle.getSerializable("key_user");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_provide_server_fragment;
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        setupRecycler();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.ucenter_list);
        bottomPayPlaceholder = view.findViewById(R.id.bottom_pay_info_bar_placeholder);
    }

    /**
     * Registers one view binder per row model type; the adapter picks a row's layout by the class
     * of the object in items. Until data arrives the list holds only statusModel at position 0.
     * showLoading and the error paths rely on that position.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new Items();
        adapter = new RAdapter(items);
        statusModel = new StatusModel(1);
        StatusViewBinder statusViewBinder = new StatusViewBinder(this::showLoading);
        adapter.register(StatusModel.class, statusViewBinder);
        adapter.register(Space.class, new SpaceViewBinder());
        adapter.register(ServerExplainModel.class, new ServerExplainViewBinder());
        adapter.register(WhatIsAdvancedServerModel.class,
                new WhatIsAdvancedServerViewBinder(this, getChildFragmentManager()));
        adapter.register(TeacherRecommendServerLabelModel.class, new TeacherRecommendServerLabelViewBinder());
        adapter.register(NewServerLabelModel.class, new NewServerLabelViewBinder());
        adapter.register(TeaServiceModel.ListModel.class, new TeacherServerViewBinder(this, new TeacherServerViewBinder.OnCheckChangeCallback() {
            @Override
            public void onCheckChange(TeaServiceModel.ListModel model) {
                // Tapping the service that is already selected does nothing. Otherwise the tap is
                // logged and the choice goes through selectService, which also refreshes the
                // price.
                if (selectedModel != null && selectedModel.getId().equals(model.getId()))
                    return;

                onEvent("V100_consult_teacherhomep_service_project_pitch");
                selectService(model);
            }
        }));
        adapter.register(ReceiveEvaluateLabelModel.class, new ReceiveEvaluateLabelViewBinder());
        adapter.register(EvaluateTagModel.class,
                new EvaluateTagViewBinder(new EvaluateTagViewBinder.OnSelectTagListener() {
                    @Override
                    public void onTagSelected(int tagId, String label) {
                        // Re-tapping the current tag makes no request; a new tag triggers a reload
                        // of only the evaluation rows.
                        if (selectedTagId == tagId)
                            return;
                        selectedTagId = tagId;
                        loadEvaluate();
                    }
                })
        );
        adapter.register(TeacherEvaluateModel.ListModel.class, new EvaluateViewBinder(getActivity()));
        adapter.register(SeeMoreEvaluateViewBinderModel.class, new SeeMoreEvaluateViewBinder(this, this::onSeeMoreClick));

        recyclerView.setAdapter(adapter);
        // The pay bar is attached while the list is still empty, so updatePayInfo can find it when
        // the first service is selected during loading.
        addBottomPayInfo();

        items.add(statusModel);
        adapter.notifyDataSetChanged();
    }

    private void onSeeMoreClick(View v) {
        onEvent("V100_consult_teacherhomep_service_seefullestimate_click");
    }

    /**
     * Retry handler passed to StatusViewBinder. It sets status 1 on row 0 and repeats the full
     * load.
     */
    private void showLoading() {
        statusModel.setStatus(1);
        adapter.notifyItemChanged(0);
        loadServerData();
    }

    private void addBottomPayInfo() {
        BottomPayInfoFragment payInfoFragment = findFragment(BottomPayInfoFragment.class);
        // A new bar is added only when no BottomPayInfoFragment is already attached. Its
        // placeholder stays hidden until loadServices finds at least one service.
        if (payInfoFragment == null) {
            payInfoFragment = BottomPayInfoFragment.newInstance();
            addFragment(R.id.bottom_pay_info_bar_placeholder, payInfoFragment);
            setPlaceholderVisible(false);
        }
    }

    private void loadServerData() {
        loadServices();
    }

    /**
     * Requests page 1 of evaluations for the user and selectedTagId, and merges them into items
     * inside flatMap. The subscriber only has to decide whether to refresh the whole adapter.
     */
    private void loadEvaluate() {
        mAnswerService.loadEvaluates(this,
                user.getId(),
                selectedTagId,
                1).compose(RxSchedulerUtil.ioMainScheduler()).flatMap(new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Object httpModels) throws Exception {
                return mergeEvaluate(
                        (ArrayList<HttpModel<?>>) httpModels);
            }

            // Returns false for an empty response, so the list is not redrawn. Otherwise it swaps
            // the old evaluation rows for the new ones and returns true, even when the new page is
            // empty and the old rows are simply removed.
            private ObservableSource<Boolean> mergeEvaluate(ArrayList<HttpModel<?>> list) throws Exception {
                if (list == null || list.size() == 0) {
                    return Observable.just(false);
                }

                // 评论tag后的第一个评论位置
                int fIndex = -1;
                // Finds the row right after the EvaluateTagModel. It counts only if that row
                // already holds an evaluation. For example, tags at 8 and an evaluation at 9 give
                // fIndex 9; tags at 8 followed by a see-more row give -1.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof EvaluateTagModel) {
                        fIndex = i + 1;
                        if (items.size() > fIndex && items.get(fIndex) instanceof TeacherEvaluateModel.ListModel) {
                            break;
                        } else {
                            fIndex = -1;
                            break;
                        }
                    }
                }

                //已有的评论
                List<TeacherEvaluateModel.ListModel> evaluateModels = null;
                boolean add = false;
                // With no existing evaluation after the tags, there is nothing to replace and the
                // new rows are appended at the end of items. Otherwise every current evaluation
                // row is collected so it can be removed after the insert.
                if (fIndex == -1) {
                    add = true;
                } else {
                    evaluateModels = new ArrayList<>();
                    for (Object object : items) {
                        if (object instanceof TeacherEvaluateModel.ListModel) {
                            evaluateModels.add((TeacherEvaluateModel.ListModel) object);
                        }
                    }
                }

                // Only the first response in the list is read, and it is treated as an evaluation
                // page.
                HttpModel<TeacherEvaluateModel> httpModel = (HttpModel<TeacherEvaluateModel>) list.get(0);
                TeacherEvaluateModel model = httpModel.getData();
                if (model != null && model.getList() != null && model.getList().size() > 0) {
                    if (add) {
                        items.addAll(model.getList());
                    } else {
                        // The new rows go in at fIndex, ahead of the old ones. The old ones are
                        // then dropped by removeAll, which leaves the new rows right after the
                        // tags.
                        items.addAll(fIndex, model.getList());
                    }
                }
                // 删除旧的评论
                if (evaluateModels != null && evaluateModels.size() > 0) {
                    items.removeAll(evaluateModels);
                }
                return Observable.just(true);
            }
        })
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean merged) throws Exception {
                        // Only a merge that changed items triggers a full redraw; a failed request
                        // is just logged and leaves the current rows.
                        if (merged) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.e(throwable.getMessage());
                    }
                });
    }

    private void loadServices() {
        // TAG is passed as the service request's url argument.
        final String url = TAG;
        Observable<HttpModel<TeaServiceModel>> teaServiceModelObservable = com.lanvovo.dashi.ucenter.UCRequestManager.getTeaService(getContext(), url, user.getId());
        // loadTags returns a list of responses. flatMap emits each one separately so concat can
        // place them after the service response in a single stream, with the service response
        // first.
        Observable<List<HttpModel<?>>> evaluateObservable = mAnswerService.loadTags(getContext(), this, user.getId(), 1);
        Observable<HttpModel<?>> evaluateModelObservable = evaluateObservable.flatMap(new Function<List<HttpModel<?>>, ObservableSource<HttpModel<?>>>() {
            @Override
            public ObservableSource<HttpModel<?>> apply(List<HttpModel<?>> httpModels) throws Exception {
                return Observable.fromIterable(httpModels);
            }
        });
        // toList gathers everything into one list, so the subscriber rebuilds the page once.
        // A failure is logged and turns the status row to its error state, whose tap retries.
        Observable.concat(teaServiceModelObservable, evaluateModelObservable)
                .toList()
                .toObservable()
                .compose(RxSchedulerUtil.ioMainScheduler())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<List<HttpModel<?>>>() {
                    @Override
                    public void accept(List<HttpModel<?>> list) throws Exception {
                        if (list == null) {
                            statusModel.setStatus(2);
                            adapter.notifyItemChanged(0);
                            return;
                        }
                        if (list.size() == 0) {
                            statusModel.setStatus(3);
                            adapter.notifyItemChanged(0);
                            return;
                        }

                        // A non-empty result replaces every row, including statusModel, so
                        // position 0 now holds the first content row.
                        items.clear();
                        boolean hasContent = true;
                        for (HttpModel<?> httpModel : list) {
                            Object data = httpModel.getData();
                            if (data instanceof TeaServiceModel) {
                                TeaServiceModel model = (TeaServiceModel) data;
                                List<TeaServiceModel.ListModel> teacherServicesList = model.getList();
                                if (teacherServicesList != null && teacherServicesList.size() > 0) {
                                    items.add(new ServerExplainModel(getExplainList()));
                                    items.add(new WhatIsAdvancedServerModel());
                                    List<TeaServiceModel.ListModel> recommendList = new ArrayList<>();
                                    List<TeaServiceModel.ListModel> newServicesList = new ArrayList<>();
                                    // Splits services by getIsRecommend() == 1. For example [A(0),
                                    // B(1), C(1)] gives rows: explain, advanced, recommend label,
                                    // B, C, new label, A.
                                    for (TeaServiceModel.ListModel servicesListModel : teacherServicesList) {
                                        if (servicesListModel.getIsRecommend() == 1) {
                                            recommendList.add(servicesListModel);
                                        } else {
                                            newServicesList.add(servicesListModel);
                                        }
                                    }
                                    if (recommendList.size() > 0) {
                                        items.add(new TeacherRecommendServerLabelModel());
                                        items.addAll(recommendList);
                                        // On the first load the default choice is the first
                                        // recommended service. Because selectedModel is then set,
                                        // the check in the new-services block skips. selectService
                                        // runs while items is still being filled, so it updates
                                        // flags only on rows added so far.
                                        if (selectedModel == null) {
                                            selectService(recommendList.get(0));
                                        }
                                    }

                                    if (newServicesList.size() > 0) {
                                        items.add(new NewServerLabelModel());
                                        items.addAll(newServicesList);
                                        if (selectedModel == null) {
                                            selectService(newServicesList.get(0));
                                        }
                                    }

                                    //判断底部需不需要添加价格
                                    hasContent = !recommendList.isEmpty() || !newServicesList.isEmpty();
                                    // The pay bar is shown only when at least one service exists,
                                    // and hidden when the service list is empty or null.
                                    setPlaceholderVisible(hasContent);
                                } else {
                                    hasContent = false;
                                    setPlaceholderVisible(hasContent);
                                }
                            } else if (data instanceof HttpListModel) {
                                // Tag lists arrive as HttpListModel. An empty tag list adds no
                                // evaluation header. A non-empty one adds a spacer, the header
                                // with the total count and the tag row.
                                HttpListModel listModel = (HttpListModel) data;
                                if (listModel.getList() == null || listModel.getList().size() == 0) {
                                    continue;
                                }
                                items.add(new Space());
                                // The total is taken from whichever evaluation page is in the
                                // combined list, since that page arrives after the tags in the
                                // stream.
                                items.add(new ReceiveEvaluateLabelModel(extractTotal(list)));
                                items.add(new EvaluateTagModel(listModel.getList()));
                                // The default tag is the first tag in the first tag list, which
                                // matches the page that loadTags returned.
                                selectedTagId = extractTagId(list);
                            } else if (data instanceof TeacherEvaluateModel) {
                                TeacherEvaluateModel model = (TeacherEvaluateModel) data;
                                List<TeacherEvaluateModel.ListModel> teacherEvaluateList = model.getList();
                                if (teacherEvaluateList != null) {
                                    items.addAll(teacherEvaluateList);
                                }
                                // The see-more row and trailing spacer are added even when the
                                // evaluation list is null, as long as a page response arrived.
                                items.add(new SeeMoreEvaluateViewBinderModel(user.getId()));
                                items.add(new Space());
                            }
                        }

                        // If no branch added a row, statusModel goes back in as the only row, with
                        // status 3.
                        if (items.isEmpty()) {
                            items.add(statusModel);
                            statusModel.setStatus(3);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.e(throwable.getMessage());
                        // Only row 0 is refreshed, since it is the status row until a load
                        // succeeds.
                        statusModel.setStatus(3);
                        adapter.notifyItemChanged(0);
                    }
                });
    }

    /**
     * Returns the id of the first tag in the first HttpListModel found, or 0 when none is present.
     * The tag list must hold TeacherEvaluateTagModel items and must not be empty.
     */
    private int extractTagId(List<HttpModel<?>> list) {
        for (HttpModel<?> httpModel : list) {
            Object data = httpModel.getData();
            if (data instanceof HttpListModel) {
                HttpListModel model = (HttpListModel) data;
                return ((TeacherEvaluateTagModel) model.getList().get(0)).getId();
            }
        }
        return 0;
    }

    /**
     * Returns the total of the first TeacherEvaluateModel found, or 0 if there is none.
     */
    private int extractTotal(List<HttpModel<?>> list) {
        for (HttpModel<?> httpModel : list) {
            Object data = httpModel.getData();
            if (data instanceof TeacherEvaluateModel) {
                return ((TeacherEvaluateModel) data).getTotal();
            }
        }
        return 0;
    }

    /**
     * Marks exactly the rows whose id equals the chosen id as selected, clears all other service
     * rows and redraws them. It then fetches the price for the bottom bar.
     */
    private void selectService(TeaServiceModel.ListModel model) {
        selectedModel = model;
        String selectedId = model.getId();
        for (Object it : items) {
            if (it instanceof TeaServiceModel.ListModel) {
                TeaServiceModel.ListModel itModel = (TeaServiceModel.ListModel) it;
                itModel.setSelect(itModel.getId().equals(selectedId));
            }
        }
        adapter.notifyDataSetChanged();
        updatePayInfo(model);
    }

    private void setPlaceholderVisible(boolean visible) {
        if (visible) {
            bottomPayPlaceholder.setVisibility(View.VISIBLE);
        } else {
            bottomPayPlaceholder.setVisibility(View.GONE);
        }
    }

    private void updatePayInfo(
            final TeaServiceModel.ListModel model) {
        // Does nothing if the bottom bar is not attached. Otherwise it requests the price and
        // replaces both bar callbacks, so each selection rewires them.
        final String serviceId = model.getId();
        final String id = user.getId();
        final BottomPayInfoFragment bottomFragment = findFragment(BottomPayInfoFragment.class);
        if (bottomFragment != null) {
            Observable<HttpModel<TeacherServerPriceModel>> objObservable = uCenterClient.getTeacherServicePrice(TAG, serviceId, id);
            objObservable.compose(RxSchedulerUtil.<HttpModel<TeacherServerPriceModel>>ioMainScheduler())
                    .compose(RxLifecycleUtil.<HttpModel<TeacherServerPriceModel>>bindUntilDestroy(this))
                    .subscribe(new Consumer<HttpModel<TeacherServerPriceModel>>() {
                        @Override
                        public void accept(HttpModel<TeacherServerPriceModel> httpModel) throws Exception {
                            // The bar is updated only when the response has data and both coupon
                            // and order amounts are non-empty. The price shown is the service's
                            // own price, next to the coupon amount.
                            if (httpModel.getData() == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(httpModel.getData().getCouponAmount())) {
                                return;
                            }
                            if (TextUtils.isEmpty(httpModel.getData().getOrderAmount())) {
                                return;
                            }
                            bottomFragment.setPayInfo(user.getAvatar(), model.getPrice(),
                                    httpModel.getData().getCouponAmount());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            L.e(throwable.getMessage());
                        }
                    });

            bottomFragment.setFreeConsultCallback(new BottomPayInfoFragment.OnClickFreeConsultCallback() {
                @Override
                public void onFreeConsultClick() {
                    onEvent("V100_consult_teacherhomep_service_consult_click");
                    // Logs the tap, then starts a consult only when the answer service, user and
                    // user id are all present.
                    if (mAnswerService == null || user == null || TextUtils.isEmpty(user.getId())) {
                        return;
                    }

                    mAnswerService.startConsult(ProvideServerFragment.this, user.getId());
                }
            });

            bottomFragment.setAskQuestionNowCallback(new BottomPayInfoFragment.OnClickAskQuestionNowCallback() {
                @Override
                public void onAskQuestionNowClick() {
                    // Reads selectedModel when the button is tapped, not the model passed to
                    // updatePayInfo. The order therefore follows the current selection.
                    onEvent("V100_consult_teacherhomep_service_order_click");
                    //立即提问按钮被点击
                    Observable.just(selectedModel.getId())
                            .filter(new Predicate<String>() {
                                // Without the answer service the chain emits nothing, and no order
                                // or payment starts.
                                @Override
                                public boolean test(String s) throws Exception {
                                    return mAnswerService != null;
                                }
                            })
                            .flatMap(new Function<String, ObservableSource<HttpModel<PayConsultRoomServerModel>>>() {
                                @Override
                                public ObservableSource<HttpModel<PayConsultRoomServerModel>> apply(String serviceId)
                                        throws Exception {
                                    // 先看有没有cache 中的订单

                                    if (selectedModel.getOrderInfo() != null) {
                                        // An order already cached on the service is reused instead
                                        // of creating a new one. It still passes through the next
                                        // filter, which stores it again.
                                        return Observable.just(selectedModel.getOrderInfo());
                                    }
                                    String userId = user.getId();
                                    return mAnswerService.createOrder(getContext(), ProvideServerFragment.this, userId, serviceId);
                                }
                            })
                            .filter(new Predicate<HttpModel<PayConsultRoomServerModel>>() {
                                @Override
                                public boolean test(HttpModel<PayConsultRoomServerModel> model) throws Exception {
                                    // A successful response that carries a third-party order id
                                    // is cached on the service and payment starts; otherwise
                                    // a failure toast is shown.
                                    boolean success = BaseClient.isSuccess(model);
                                    if (success) {
                                        // 检查返回来的订单信息是否比较完整
                                        boolean checked = model != null && model.getData() != null &&
                                                !TextUtils.isEmpty(model.getData().getThirdOrderId());
                                        if (!checked) {
                                            ToastUtil.showToast(getContext(), R.string.base_pay_fail);
                                        } else {
                                            // 1. 修改存储的状态
                                            selectedModel.setOrderInfo(model);
                                        }
                                        return checked;
                                    }
                                    return false;
                                }
                            })
                            .compose(RxLifecycleUtil.<HttpModel<PayConsultRoomServerModel>>bindUntilDestroy(ProvideServerFragment.this))
                            .subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
                                @Override
                                public void accept(HttpModel<PayConsultRoomServerModel> orderModel)
                                        throws Exception {
                                    // The filter has already ensured the response has data and a
                                    // non-empty third-party order id, so this id is safe to pass
                                    // into the pay parameters.
                                    String thirdId = orderModel.getData().getThirdOrderId();
                                    PayParams params = PayParams.genPayParams(thirdId);
                                    PayParams.startPay(getActivity(), params);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    L.e(throwable.getMessage());
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调支付
        PayParams.handleResult(requestCode, resultCode, data, new PayParams.IPayResult() {
            @Override
            public void onPayResult(PayResultInfo payResultInfo) {
                // The result is checked against the third-party id of the order cached on the
                // currently selected service. A result for any other order is ignored.
                TeaServiceModel.ListModel model = selectedModel;
                if (payResultInfo == null) {
                    return;
                }
                if (!payResultInfo.getOrderId().equals(model.getOrderInfo().getData().getThirdOrderId())) {
                    return;
                }
                // Result 1 clears the cached order so the next tap creates a new one, shows the
                // success toast, logs the payment and tells the answer service a consult order was
                // paid.
                if (payResultInfo.getResult() == 1) {
                    //缓存的订单信息设置为空
                    model.setOrderInfo(null);
                    ToastUtil.showToast(getContext(), R.string.base_pay_success);
                    onEvent("V100_consult_teacherhomep_service_payment");
                    if (mAnswerService != null) {
                        mAnswerService.notifyOrderPaid(OrderTypeEnum.CONSULT);
                    }
                } else {
                    // Any other result keeps the cached order, so a retry reuses the same order
                    // instead of creating another.
                    ToastUtil.showToast(getContext(), R.string.base_pay_fail);
                }
            }
        });
    }

    /**
     * Wraps the explanation string array resource in a fixed-size list for the ServerExplainModel
     * row.
     */
    private List<String> getExplainList() {
        return Arrays.asList(getContext().getResources().getStringArray(R.array.ucenter_teacher_explain_list));
    }

    @Override
    public void onLazyLoad() {
        // The client is created before loadServerData because loadServices and updatePayInfo both use
        // it.
        uCenterClient = new UCenterClient(this);
        loadServerData();
    }

    @Override
    public boolean isReloadOnVisible() {
        // Returns false to the base lazy fragment. Loading here starts from onLazyLoad and from
        // the status row's retry.
        return false;
    }
}
