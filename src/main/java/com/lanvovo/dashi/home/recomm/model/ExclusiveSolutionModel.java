package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 推荐流中的专属方案模块；没有方案时 proprietarySolutionModel 为 null，模块隐藏
 */
public class ExclusiveSolutionModel implements Serializable {
    @SerializedName("proprietary_solution")
    private ProprietarySolutionModel proprietarySolutionModel;

    public ProprietarySolutionModel getProprietarySolutionModel() {
        return proprietarySolutionModel;
    }

    public void setProprietarySolutionModel(ProprietarySolutionModel proprietarySolutionModel) {
        this.proprietarySolutionModel = proprietarySolutionModel;
    }
}
