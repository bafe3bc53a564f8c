/*
 * Maps a one-based reward rank to its title from a string array resource, returning null when the
 * rank falls outside the array.
 */
package com.lanvovo.dashi.answer.reward;

import android.content.Context;

import com.lanvovo.dashi.answer.R;

import java.util.Arrays;
import java.util.List;

public class UserRewardRankingDataSource {
    public static String getRewardRankingTitle(Context context, int rank) {
        List<String> rankTitleList = Arrays.asList(context.getResources().getStringArray(R.array.answer_ask_reward_ranking_titles));
        // Rank 1 reads index 0; zero, negative ranks and ranks past the array size return null.
        if (rank > 0 && rank <= rankTitleList.size()) {
            return rankTitleList.get(rank - 1);
        }
        return null;
    }
}
