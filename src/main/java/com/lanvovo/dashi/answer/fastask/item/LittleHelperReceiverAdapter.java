/*
 * Binds the assistant's chat bubble in the fast-ask list and picks the bubble's content from the
 * item's receiver step. Step 0 offers quick-reply tags, step 1 shows the chosen reply's
 * description with its tip highlighted, step 3 offers gender tags, and any other step clears the
 * text. TagFlowAdapter builds each tag and reports taps back to this binder. The binder stores the
 * choice in fields shared by every row it binds, updates AnswerNavigator, passes a model from
 * LittleHelperFlow to the presenter and redraws the tapped row. Step 1 only shows text after a
 * step-0 tag has set the quick reply.
 */
package com.lanvovo.dashi.answer.fastask.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.AnswerNavigator;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.LittleHelperFlow;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperModel;
import com.lanvovo.dashi.answer.fastask.model.TagModel;
import com.talvavan.lingjidashi.base.lib.common.listener.SelectListener;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import mmc.image.ImageLoader;
import oms.mmc.listener.OnNoDoubleClickListener;

public class LittleHelperReceiverAdapter extends BaseItemBinder<LittleHelperModel, LittleHelperReceiverAdapter.ReceiverViewHolder> {

    public LittleHelperReceiverAdapter(FragmentActivity activity, SelectListener<LittleHelperModel> presenter, LittleHelperFlow selector) {
        this.activity = activity;
        this.presenter = presenter;
        this.selector = selector;
    }

    /**
     * Supplies the model handed to the presenter after a tap: the next model for a quick reply,
     * the current one for a gender.
     */
    private LittleHelperFlow selector;

    /**
     * Null until a step-0 tag is tapped; step-1 binding reads it, so every step-1 row shows the
     * same latest choice.
     */
    private LittleHelperModel.QuickReplyModel selectedQuickReply;
    /**
     * Set by a step-3 tag tap; this class only exposes it through the getter.
     */
    private LittleHelperModel.GenderModel selectedGender;

    FragmentActivity activity;
    private SelectListener<LittleHelperModel> presenter;

    public LittleHelperModel.QuickReplyModel getSelectedQuickReply() {
        return selectedQuickReply;
    }

    public LittleHelperModel.GenderModel getSelectedGender() {
        return selectedGender;
    }

    @NonNull
    @Override
    protected ReceiverViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ReceiverViewHolder(inflater.inflate(R.layout.answer_fast_ask_chat_text_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ReceiverViewHolder holder, @NonNull final LittleHelperModel item) {

        ImageLoader.getInstance().display(activity, item.getAssistant().getAvatar(), holder.avatar, -1);

        List<LittleHelperModel.QuickReplyModel> quickReplies = item.getQuickReply();
        Context context = holder.getContext();

        // Holders are recycled, so the tag row is hidden first and only steps 0 and 3 show it
        // again.
        holder.tagLayout.setVisibility(View.GONE);

        switch (item.getReceiverStep()) {
            case 0:
                holder.tagTitle.setVisibility(View.VISIBLE);
                holder.tagLayout.setVisibility(View.VISIBLE);
                // The listener captures this holder so the row can be redrawn after a tap, which
                // shows the tag that TagFlowAdapter has just marked checked.
                holder.tagLayout.setAdapter(new TagFlowAdapter<>(context, new SelectListener<LittleHelperModel.QuickReplyModel>() {
                    @Override
                    public void onSelect(LittleHelperModel.QuickReplyModel item) {
                        selectedQuickReply = item;
                        AnswerNavigator.setQuickReplyId(selectedQuickReply.getId());
                        item.setChecked(true);
                        presenter.onSelect(selector.getNextModel());
                        getAdapter().notifyItemChanged(holder.getAdapterPosition());
                    }
                }, quickReplies));
                holder.content.setText(item.getFirstTips());
                break;
            case 1:
                holder.tagTitle.setVisibility(View.GONE);
                // With no quick reply chosen yet, the content text is left as it was before this
                // bind.
                if (selectedQuickReply == null) {
                    return;
                }
                String tipSuggest = selectedQuickReply.getTipSuggest();
                // For example, description "A" and tip "B" give "A\nB", and only "B" is coloured
                // with the hint colour.
                String content = selectedQuickReply.getDescription() + "\n" + tipSuggest;
                SpannableUtil.setHighlight(context, holder.content, content, tipSuggest,R.color.base_txt_color_hint);
                break;

            case 3:
                LittleHelperModel.GenderTipModel genderModelTip = item.getGenderModelTip();
                holder.content.setText(genderModelTip.getContent());
                holder.tagTitle.setVisibility(View.VISIBLE);
                holder.tagLayout.setVisibility(View.VISIBLE);
                // A gender tap clears the stored quick-reply id instead of setting one, and gives
                // the presenter the current model rather than the next.
                holder.tagLayout.setAdapter(new TagFlowAdapter<>(context,new SelectListener<LittleHelperModel.GenderModel>(){
                    @Override
                    public void onSelect(LittleHelperModel.GenderModel item) {

                        selectedGender = item;
                        AnswerNavigator.clearQuickReplyId();
                        item.setChecked(true);
                        presenter.onSelect(selector.getCurrentModel());
                        getAdapter().notifyItemChanged(holder.getAdapterPosition());
                    }
                }, genderModelTip.getGenders()));
                break;
            default:
                holder.tagTitle.setVisibility(View.GONE);
                holder.content.setText(null);
                break;
        }
    }

    static class ReceiverViewHolder extends RViewHolder {

        TagFlowLayout tagLayout;
        TextView content;
        TextView tagTitle;
        ImageView avatar;

        public ReceiverViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
            content = (TextView) findViewById(R.id.content);
            tagTitle = (TextView) findViewById(R.id.tag_title);
            avatar = (ImageView)findViewById(R.id.avatar);
        }
    }

    /**
     * Generic so one class can serve both quick-reply and gender lists; only items that are
     * TagModel get text, a selected state or a click handler.
     */
    private static class TagFlowAdapter<T> extends TagAdapter<T> {

        private final LayoutInflater inflater;
        private SelectListener<T> selectListener;

        public TagFlowAdapter(Context context, SelectListener<T> selectListener, List<T> datas) {
            super(datas);
            this.inflater = LayoutInflater.from(context);
            this.selectListener = selectListener;
        }

        @Override
        public View getView(FlowLayout parent, int position, final T item) {
            View view = inflater.inflate(R.layout.answer_fast_ask_tag, parent, false);

            TextView tagView = view.findViewById(R.id.tag);
            // A non-TagModel item still gets an inflated tag view, but it has no text and does
            // nothing when tapped.
            if (!(item instanceof TagModel)) {
                return view;
            }

            final TagModel tagModel = (TagModel) item;
            // The selected state mirrors the model's checked flag and is set both ways, because a
            // row redraw inflates fresh views from the same models.
            if (tagModel.isChecked()) {
                tagView.setSelected(true);
            } else {
                tagView.setSelected(false);
            }
            tagView.setText(tagModel.getDisply());

            // Rapid repeat taps are filtered out, and a tap does nothing unless the tag reports it
            // can be clicked.
            tagView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (selectListener != null && tagModel.canClick()) {
                        // The tag is marked checked before the callback, so the row redraw the
                        // callback triggers already shows it selected.
                        tagModel.setChecked(true);
                        selectListener.onSelect(item);
                    }
                }
            });
            return view;
        }

    }
}
