package com.lanvovo.dashi.home.composition.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.model.LoveFoundModel;

import java.util.List;

import mmc.image.ImageLoader;

/**
 * The cards of the heart-beat match, one user a card: avatar, nickname and self-description. The
 * list is the fragment's own, so removing from it removes the card.
 */
public class LoveFoundCardAdapter extends RecyclerView.Adapter<LoveFoundCardAdapter.CardHolder> {

    private final Activity activity;
    private final List<LoveFoundModel> datas;

    public LoveFoundCardAdapter(Activity activity, List<LoveFoundModel> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public List<LoveFoundModel> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_composition_love_found_card_item, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        LoveFoundModel model = datas.get(position);
        ImageLoader.getInstance().loadImage(activity, model.getAvatar(), holder.avatar, 0);
        holder.nickname.setText(model.getNickname());
        holder.description.setText(model.getDescription());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView description;

        CardHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_card_avatar);
            nickname = itemView.findViewById(R.id.tv_card_nickname);
            description = itemView.findViewById(R.id.tv_card_description);
        }
    }
}
