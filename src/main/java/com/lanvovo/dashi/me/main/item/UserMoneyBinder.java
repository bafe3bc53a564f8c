/*
 * Fills the score and prize row. Each of the two text views gets a highlighted first line, tinted
 * with a fixed color and enlarged 1.2 times. A newline and a caption from string resources follow
 * it.
 */
package com.lanvovo.dashi.me.main.item;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.ItemModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;

public class UserMoneyBinder extends RItemViewBinder<ItemModel, UserMoneyBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.me_main_item_money, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void bind(@NonNull ViewHolder holder, @NonNull ItemModel item) {
        // The holder's context resolves both captions in the current locale.
        Context context = holder.getContext();
        Spanny spanny = new Spanny();
        spanny.appendWithSpans("128分",
                new ForegroundColorSpan(0xffa17122), new RelativeSizeSpan(1.2f));
        spanny.append("\n").append(context.getString(R.string.me_money_score));
        holder.scoreView.setText(spanny);
        // A fresh builder keeps the prize text from continuing the score text built above.
        spanny = new Spanny();
        spanny.appendWithSpans("2张",
                new ForegroundColorSpan(0xffa17122), new RelativeSizeSpan(1.2f));
        spanny.append("\n").append(context.getString(R.string.me_money_prize));
        holder.prizeView.setText(spanny);
    }

    static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run right after super(...) returns, so these lookups depend on the
         * root already passed to the RViewHolder constructor.
         */
        TextView scoreView = findViewById(R.id.score);
        TextView prizeView = findViewById(R.id.prize);

        ViewHolder(View root) {
            super(root.getContext(), root);
        }
    }
}
