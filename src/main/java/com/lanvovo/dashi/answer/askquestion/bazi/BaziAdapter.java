/*
 * Shows each UserBaziInfoModel as a list row with a selected state, one formatted info line in
 * which the label fragment is coloured, and a delete button. Binding reads the model's fields,
 * formats them into a single string resource and sets the row's selected state from the model's
 * checked flag. A row tap flips that flag on the model and then calls itemListener; a delete tap
 * calls only deleteListener. The binder never redraws the row itself, so a visible change after
 * either tap depends on what the listeners do.
 */
package com.lanvovo.dashi.answer.askquestion.bazi;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
import com.talvavan.lingjidashi.base.lib.view.listener.OnItemClickListener;

import oms.mmc.listener.SingleClickListener;

/**
 * 八字适配器
 */
public class BaziAdapter extends BaseItemBinder<UserBaziInfoModel, BaziAdapter.BaziViewHolder> {


    /**
     * Both listeners may be null; each click handler checks before calling.
     */
    private OnItemClickListener<UserBaziInfoModel> itemListener;
    private OnItemClickListener<UserBaziInfoModel> deleteListener;

    public BaziAdapter(OnItemClickListener<UserBaziInfoModel> itemListener,
                       OnItemClickListener<UserBaziInfoModel> deleteListener) {
        this.itemListener = itemListener;
        this.deleteListener = deleteListener;
    }


    @NonNull
    @Override
    protected BaziViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                  @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.answer_ask_question_bazi_item,
                viewGroup, false);
        return new BaziViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaziViewHolder holder,
                                    @NonNull UserBaziInfoModel item) {
        // Captured once per bind, so a tap sets the flag to the opposite of the value the row was
        // last drawn with.
        boolean checked = item.isChecked();
        holder.choose.setSelected(checked);
        holder.layout.setSelected(checked);

        String labelName = item.getLabelName();
        String name = item.getUserName();
        String sex = SexEnum.getTargetDesc(holder.getContext(), item.getGender());
        // Only the LUNAR code picks the lunar label; any other value, including an unknown code,
        // falls through to the solar label.
        boolean lunar = item.getIsCalendar() == CalendarTypeEnum.LUNAR.getCode();
        String calenderType = lunar ? "农历" : "公历";
        String birthday = item.getBirthday();
        String time = item.getHours();
        String province = item.getProvince();
        String city = item.getCity();
        // The eight arguments must stay in this order, because the string resource's placeholders
        // take them by position.
        String info = holder.getString(R.string.answer_ask_question_bazi_info,
                labelName, name, sex, province, city, calenderType, birthday, time);

        String highLight = holder.getString(R.string.answer_ask_question_bazi_info_high_light,
                labelName);

        // With an empty label the highlight fragment holds only the resource's fixed text, so
        // every occurrence is cut from info to avoid a bare, empty label.
        if (TextUtils.isEmpty(labelName)) {
            info = info.replace(highLight, "");
        }

        SpannableUtil.setHighlightText(holder.getContext(), holder.info,
                info, highLight, R.color.base_color_accent);

        // Listeners are made again on each bind so they capture the item now bound to this
        // recycled holder.
        holder.layout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                item.setChecked(!checked);
                if (itemListener != null) {
                    // The position is read at click time rather than bind time, so it reflects any
                    // moves since the row was bound.
                    itemListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });

        holder.delete.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Looks up the row's four views once, when the holder is created; each cast assumes the
     * matching view type in the item layout.
     */
    static class BaziViewHolder extends RViewHolder {

        private ConstraintLayout layout;
        private TextView info;
        private ImageView choose;
        private TextView delete;

        public BaziViewHolder(View itemView) {
            super(itemView);
            layout = (ConstraintLayout) findViewById(R.id.bazi_layout);
            info = (TextView) findViewById(R.id.bazi_info);
            choose = (ImageView) findViewById(R.id.bazi_choose);
            delete = (TextView) findViewById(R.id.delete);
        }
    }
}
