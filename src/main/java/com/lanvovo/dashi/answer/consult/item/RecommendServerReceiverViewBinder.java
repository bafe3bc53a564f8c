/*
 * Shows a received "recommended service" chat message in a list: the sender's avatar, the service
 * title, its price and its intro. The binder also wires two click streams per row. A pay-now click
 * validates the message, creates an order through ConsultingRoomViewModel unless the service
 * already holds one, stores that order on the service, sends an order message and, on success,
 * notifies the callback and starts payment. An avatar click loads the sender through MineService
 * and opens their user center. Both streams live in the holder's CompositeDisposable, which is
 * cleared on every bind.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.enums.OrderTypeEnum;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.answer.consult.viewmodel.ConsultingRoomViewModel;
import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import mmc.image.MMCImageLoader;

import oms.mmc.app.core.BaseUIHelper;

public class RecommendServerReceiverViewBinder extends RItemViewBinder<MsgListModel.ListModel, RecommendServerReceiverViewBinder.ViewHolder> {

    /**
     * Passed to payForRoom as its tag argument.
     */
    private static final String TAG = RecommendServerReceiverViewBinder.class.getName();

    /**
     * Injected by the companion ARouter injector and null until then, which the avatar filter
     * guards against.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    /**
     * Used for image loading, lifecycle binding, toasts and starting payment.
     */
    private FragmentActivity mActivity;
    private ConsultingRoomViewModel mViewModel;
    /**
     * May be null; it is checked before each call.
     */
    private OnClickRecommendPayCallback mCallback;
    private final BaseUIHelper mUIHelper;             // 通用UI操作帮助类

    public RecommendServerReceiverViewBinder(FragmentActivity activity, ConsultingRoomViewModel consultingRoomViewModel,
                                             OnClickRecommendPayCallback onClickRecommendPayCallback) {
        mActivity = activity;
        mViewModel = consultingRoomViewModel;
        mCallback = onClickRecommendPayCallback;
        mUIHelper = new BaseUIHelper();
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the list attaches the row itself.
        return new ViewHolder(
                layoutInflater.getContext(),
                layoutInflater.inflate(R.layout.answer_ask_chat_recommend_server_msg_receiver_item, viewGroup, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final MsgListModel.ListModel recommendServerMsg) {
        // Captured for the toasts and the payForRoom call inside the click streams.
        final Context context = viewHolder.getContext();
        // 加载头像
        MMCImageLoader.getInstance().loadImage(
                mActivity, recommendServerMsg.getFromUser().getAvatar(), viewHolder.avatarView,
                R.drawable.base_avatar_round);
        // 填充服务内容
        viewHolder.titleView.setText(recommendServerMsg.getService().getTitle());
        String price = recommendServerMsg.getService().getPrice();
        // The raw price string is inserted into the formatted resource text.
        viewHolder.priceView.setText(viewHolder.getString(R.string.answer_ask_recommend_server_price, price));
        viewHolder.introView.setText(recommendServerMsg.getService().getIntro());
        // 点击立即支付
        viewHolder.bindDisposables.clear();
        viewHolder.bindDisposables.add(RxUtil.clicks(viewHolder.payNowView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // A click is dropped silently when the view model, the service, the sender
                        // or the sender id is missing. Nothing is shown to the user.
                        return mViewModel != null
                                && recommendServerMsg.getService() != null
                                && recommendServerMsg.getFromUser() != null
                                && !TextUtils.isEmpty(recommendServerMsg.getFromUser().getId());
                    }
                })
                .flatMap(new Function<Object, ObservableSource<HttpModel<PayConsultRoomServerModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<PayConsultRoomServerModel>> apply(Object o) throws Exception {
                        // 尚未创建订单时先下单，否则沿用已有订单
                        if (recommendServerMsg.getService().getOrderModel() == null) {
                            String providerId = recommendServerMsg.getFromUser().getId();
                            // The sender id is the provider, and the service id picks what is
                            // bought.
                            return mViewModel.payForRoom(context, TAG, providerId,
                                    recommendServerMsg.getService().getServiceId());
                        }
                        // Wraps the stored order so it goes through the same check and send steps
                        // as a fresh one. This means a second click never creates a second order.
                        return Observable.just(recommendServerMsg.getService().getOrderModel());
                    }
                })
                // 下单是否成功
                .filter(new Predicate<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public boolean test(HttpModel<PayConsultRoomServerModel> serverModelHttpModel) throws Exception {
                        // A success needs a response, its data and a non-empty third-party order
                        // id. On failure a toast is shown and the click ends, and the next click
                        // retries from the start.
                        boolean result = serverModelHttpModel != null && serverModelHttpModel.getData() != null
                                && !TextUtils.isEmpty(serverModelHttpModel.getData().getThirdOrderId());
                        if (!result) {
                            ToastUtil.showToast(context, R.string.answer_ask_teacher_pay_fail);
                        }
                        return result;
                    }
                })
                .flatMap(new Function<HttpModel<PayConsultRoomServerModel>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpModel<PayConsultRoomServerModel> serverModelHttpModel) throws Exception {

                        // 将创建成功的订单赋值
                        recommendServerMsg.getService().setOrderModel(serverModelHttpModel);
                        // Its Boolean result decides below whether payment starts.
                        return mViewModel.sendOrderMessage(serverModelHttpModel.getData().getThirdOrderId(), OrderTypeEnum.CONSULT_SERVER);
                    }
                })
                .compose(RxLifecycleUtil.bindLifecycle(mActivity))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean payQue) throws Exception {

                        // Example: on the first click the order model is null, so payForRoom
                        // returns order id "A". "A" is stored and the order message is sent. If
                        // that returns true, the callback runs and payment starts with "A". On a
                        // later click, payForRoom is skipped and "A" is used again.
                        if (payQue) {
                            if (null != mCallback) {
                                // The position is read at click time, so it reflects where the row
                                // is now, not where it was bound.
                                mCallback.onPayClick(getPosition(viewHolder), recommendServerMsg.getService());
                            }
                            // Reads the order back from the service, where it was set in the step
                            // above, so it is non-null here.
                            PayParams genPayParams = PayParams.genPayParams((recommendServerMsg.getService().getOrderModel().getData()).getThirdOrderId());
                            PayParams.startPay(getActivity(), genPayParams);
                        } else {
                            // A false result from sendOrderMessage is reported as a network error.
                            ToastUtil.showToast(getActivity(), R.string.base_net_error);
                        }
                    }
                }));

        // 点击头像
        viewHolder.bindDisposables.add(RxUtil.clicks(viewHolder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Both services are needed, one to fetch the user and one to open the
                        // page, so the click is ignored until both are injected.
                        return mMineService != null && mUCenterService != null;
                    }
                })
                // 获取点击教师头像中用户id
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The id is read at click time from the message bound to this
                        // subscription.
                        return recommendServerMsg.getFromUser().getId();
                    }
                })
                // 获取教师用户信息，然后跳转到用户中心
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String userId) throws Exception {
                        return mMineService.getUserInfo(userId);
                    }
                })
                .compose(RxLifecycleUtil.bindLifecycle(mActivity))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // Opens the user center on the provider-service tab.
                        mUCenterService.openUserCenter(user, UCenterTabTypeEnum.PROVIDER_SERVER);
                    }
                }, RxUtil.ignoreErrorConsumer()));

    }

    /**
     * Looks up its views once at creation. Its disposable container outlives individual binds.
     */
    static class ViewHolder extends RViewHolder {
        private final ImageView avatarView;
        private final TextView titleView;
        private final TextView priceView;
        private final TextView introView;
        private final TextView payNowView;
        /**
         * Only cleared, never disposed, in this code. A disposed CompositeDisposable would
         * immediately dispose anything added to it later, which would kill the click streams on
         * the next bind.
         */
        private final CompositeDisposable bindDisposables = new CompositeDisposable();

        public ViewHolder(Context context, @NonNull View view) {
            super(context, view);
            avatarView = (ImageView) getView(R.id.avatar);
            titleView = (TextView) getView(R.id.title);
            priceView = (TextView) getView(R.id.price);
            introView = (TextView) getView(R.id.intro);
            payNowView = (TextView) getView(R.id.pay_now);
        }
    }

    /**
     * Called only after the order message was sent successfully, with the row's current adapter
     * position and the message's service, just before payment starts.
     */
    public interface OnClickRecommendPayCallback {
        /**
         * 点击立即支付
         */
        void onPayClick(int position, RecommendServerMsg recommendServerMsg);
    }
}
