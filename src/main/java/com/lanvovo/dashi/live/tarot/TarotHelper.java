package com.lanvovo.dashi.live.tarot;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvovo.dashi.live.room.model.TarotModel;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader;

/**
 * Lays the drawn tarot cards face down in the room's tarot container. Each tap turns one card;
 * the listener hears when the cards are laid out and when the last one is turned. The cards of
 * the current package stay selected until reset.
 */
public class TarotHelper {

    public interface OnTarotListener {

        void onTarotReady();

        void onTarotFinished();
    }

    private final Activity activity;
    private final ViewGroup container;
    private final List<TarotModel> selectedTarots = new ArrayList<>();
    private LinearLayout cardRow;
    private String packageId;

    public TarotHelper(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public List<TarotModel> getSelectedTarots() {
        return selectedTarots;
    }

    /**
     * Takes the cards off the table; the next reading lays new ones.
     */
    public void resetCards() {
        selectedTarots.clear();
        removeCards();
    }

    /**
     * Frees the card views when the tarot view closes; the selection is kept.
     */
    public void recycle() {
        removeCards();
    }

    public void showCards(List<TarotModel> list, OnTarotListener listener) {
        removeCards();
        selectedTarots.clear();
        if (list != null) {
            selectedTarots.addAll(list);
        }
        cardRow = new LinearLayout(activity);
        cardRow.setOrientation(LinearLayout.HORIZONTAL);
        cardRow.setGravity(Gravity.CENTER);
        container.addView(cardRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (activity.getResources().getDisplayMetrics().density * 80);
        final int[] turned = {0};
        for (final TarotModel tarot : selectedTarots) {
            final ImageView card = new ImageView(activity);
            card.setBackgroundColor(0xFF5B3A8E);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size * 3 / 2);
            params.leftMargin = params.rightMargin = size / 8;
            cardRow.addView(card, params);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card.setOnClickListener(null);
                    ImageLoader.getInstance().loadImage(activity, tarot.getImage(), card, 0);
                    turned[0]++;
                    if (turned[0] == selectedTarots.size() && listener != null) {
                        listener.onTarotFinished();
                    }
                }
            });
        }
        if (listener != null) {
            listener.onTarotReady();
            if (selectedTarots.isEmpty()) {
                listener.onTarotFinished();
            }
        }
    }

    private void removeCards() {
        if (cardRow != null) {
            container.removeView(cardRow);
            cardRow = null;
        }
    }
}
