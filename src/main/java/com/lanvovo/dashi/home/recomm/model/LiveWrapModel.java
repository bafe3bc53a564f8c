package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.RankingModel;

import java.io.Serializable;
import java.util.List;

/**
 * The live block of the home feed: its live rooms and the ranking card shown among them.
 */
public class LiveWrapModel implements Serializable {

    private List<HomeRecommModel> liveInfoModels;
    private RankingModel rankingModel;

    public List<HomeRecommModel> getLiveInfoModels() {
        return liveInfoModels;
    }

    public void setLiveInfoModels(List<HomeRecommModel> liveInfoModels) {
        this.liveInfoModels = liveInfoModels;
    }

    public RankingModel getRankingModel() {
        return rankingModel;
    }

    public void setRankingModel(RankingModel rankingModel) {
        this.rankingModel = rankingModel;
    }
}
