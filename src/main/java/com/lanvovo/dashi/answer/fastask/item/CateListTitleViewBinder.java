/*
 * Binds a CateListTitleModel into a title row by formatting a string resource with the model's
 * type and coloring that type within the resulting text.
 */
package com.lanvovo.dashi.answer.fastask.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.CateListTitleModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
public class CateListTitleViewBinder extends BaseItemBinder<CateListTitleModel, CateListTitleViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        return new ViewHolder(
                layoutInflater.inflate(R.layout.answer_ask_fast_ask_catalist_title, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                    @NonNull CateListTitleModel categoryTitleModel) {

        // The same getType() value fills the format placeholder and is then passed as the text to
        // color, so the colored span matches exactly what was inserted into the title.
        String title = viewHolder.getString(R.string.answer_fast_ask_catalist_title, categoryTitleModel.getType());
        // Highlights the type text inside the title
        SpannableUtil.setHighlightText(viewHolder.getContext(), viewHolder.titleView, title, categoryTitleModel.getType(), R.color.base_color_accent);
    }

    public static class ViewHolder extends RViewHolder {

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every later bind of the
            // recycled row.
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
