/*
 * Renders each shop-cart question model as a row with the question title and an action button, for
 * a multitype list. The binder inflates the row layout, and the view holder looks up both text
 * views once. Each bind sets a new click handler on the button, so a tap reports the question
 * currently bound to that row.
 */
package com.lanvovo.dashi.live.room.item;

import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import me.drakeet.multitype.ItemViewBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ShopCartQuestionAdapter extends ItemViewBinder<IMShopCartModel.QuestionModel, ShopCartQuestionAdapter.ViewHolder> {

    /**
     * Receives the tapped question. It may be null and is checked on every click, so a null
     * listener makes taps do nothing.
     */
    private QuestionClickListener<IMShopCartModel.QuestionModel> listener;

    public ShopCartQuestionAdapter(QuestionClickListener<IMShopCartModel.QuestionModel> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.live_room_server_item_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final IMShopCartModel.QuestionModel question) {
        viewHolder.questionText.setText(question.getTitle());
        viewHolder.goAskText.setText(question.getButton());
        // A fresh handler is set on every bind because rows are reused, and a previous handler
        // would still report the row's earlier question.
        viewHolder.goAskText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onQuestionClick(question);
                }
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        private TextView questionText;

        private TextView goAskText;

        ViewHolder(View view) {
            super(view.getContext(), view);
            questionText = (TextView) findViewById(R.id.shopcart_pop_question);
            goAskText = (TextView) findViewById(R.id.shopcart_pop_go_ask);
        }
    }
}
