package com.lanvovo.dashi.answer.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.page.ChatPageInputHelper;
import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;

import java.util.ArrayList;

/**
 * The teacher's services a coupon can be used for (arguments: "ext_data" the teacher's uid,
 * "ext_data_1" the services). Choosing one opens the teacher's page of that service, where it is
 * ordered with the coupon, and tells the listener the coupon is used.
 */
public class CouponServiceFragment extends DialogFragment {

    private ChatPageInputHelper.OnUseListener listener;
    private ConsultingRoomSocketHandler socketHandler;

    public static CouponServiceFragment newInstance(Bundle bundle) {
        CouponServiceFragment fragment = new CouponServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(FragmentActivity activity, ChatPageInputHelper.OnUseListener listener,
                            ConsultingRoomSocketHandler socketHandler) {
        this.listener = listener;
        this.socketHandler = socketHandler;
    }

    public ConsultingRoomSocketHandler getSocketHandler() {
        return socketHandler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String teacherId = args.getString("ext_data");
        @SuppressWarnings("unchecked")
        ArrayList<IMServerCardModel> list = (ArrayList<IMServerCardModel>) args.getSerializable("ext_data_1");
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.answer_chat_coupon_service_title);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        if (list != null) {
            for (IMServerCardModel card : list) {
                TextView row = new TextView(inflater.getContext());
                row.setPadding(0, padding / 2, 0, padding / 2);
                row.setTextSize(14);
                row.setText(getString(R.string.answer_chat_coupon_service_item, card.getName(), card.getFinalPrice()));
                row.setOnClickListener(v -> onServiceChosen(teacherId, card));
                content.addView(row);
            }
        }
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(content);
        return scrollView;
    }

    private void onServiceChosen(String teacherId, IMServerCardModel card) {
        Object service = RouterUtils.navigate("/ucenters/main");
        if (service instanceof UCenterService) {
            ((UCenterService) service).goTeaService(teacherId, card.getId());
        }
        if (listener != null) {
            listener.onUse();
        }
        dismissAllowingStateLoss();
    }
}
