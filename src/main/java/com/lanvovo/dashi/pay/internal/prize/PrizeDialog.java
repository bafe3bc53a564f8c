/*
 * Shows a dialog that lists prize entries vertically, with a button that passes a stored action to
 * the home service. The base dialog drives the order: it asks for a size, binds the avatar views,
 * inflates the content layout and then reports the created view. That last step sets up the list,
 * its adapter and the button listener. setData must come after that step, since it fills the
 * adapter created there; it also stores the action the button later reads and looks up the home
 * service by route.
 */
package com.lanvovo.dashi.pay.internal.prize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.prize.adapter.PrizeDialogAdapter;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.helper.JumpHelper;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.AvatarFrameDialog;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.util.List;

import oms.mmc.listener.SingleClickListener;

/**
 * Dialog listing prizes, with a button that routes to the related service.
 */

public class PrizeDialog extends AvatarFrameDialog {

    private RecyclerView prizeList;
    private TextView goServiceView;
    private List<PrizeModel> prizes;
    /**
     * Read only when the button is clicked; set together with the prize list in setData.
     */
    private ActionModel action;
    /**
     * Looked up by route in setData; while it is null, a button click does nothing.
     */
    private HomeService homeService;
    private RAdapter adapter;

    public PrizeDialog(FragmentActivity activity) {
        super(activity, activity);
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 83% of the screen, truncated by the int cast, e.g. 1080 px gives 896; height
        // follows the content.
        return new int[]{(int) (0.83 * screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onImageViewsBound(ImageView avatarFrameView, ImageView avatarView) {
        // One LayoutParams object is applied to both views, so the frame and the avatar get the
        // same 64 dp square.
        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(avatarView.getContext(), 64);
        layoutParams.height = DensityUtils.dp2px(avatarView.getContext(), 64);
        avatarView.setLayoutParams(layoutParams);
        avatarFrameView.setLayoutParams(layoutParams);
        avatarView.setBackgroundResource(R.drawable.base_user_header_fg);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout viewGroup) {
        inflater.inflate(R.layout.pay_gift_prize, viewGroup);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        goServiceView = contentView.findViewById(R.id.go_service);
        prizeList = contentView.findViewById(R.id.prize_list);
        prizeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RAdapter();
        // The adapter has only the PrizeModel class registered, so the list's items are expected
        // to be PrizeModel instances.
        adapter.register(PrizeModel.class, new PrizeDialogAdapter(getActivity()));
        prizeList.setAdapter(adapter);
        goServiceView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Routes only once setData has found the home service, passing the action's type
                // and its content converted to text.
                if (homeService != null) {
                    JumpHelper.beforeJump(getContext());
                    homeService.routerHomeHandle(action.getAction(), action.getActionContent().toString());
                }
            }
        });
    }

    public void setData(List<PrizeModel> prizes, ActionModel action) {
        this.prizes = prizes;
        this.action = action;
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
        adapter.setItems(prizes);
        adapter.notifyDataSetChanged();
        loadAvatar("");
    }
}
