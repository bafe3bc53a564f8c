/*
 * Extends the banner ActionModel with a single is_guide flag read by Gson, which stays false when
 * the key is absent.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

public class TarotGuideModel extends ActionModel implements Serializable{
    private static final long serialVersionUID = 5799205796113340802L;
    @Expose
    @SerializedName("is_guide")
    private boolean isGuide;

    /**
     * The getter name repeats Is because the field itself is called isGuide.
     */
    public boolean isIsGuide() {
        return isGuide;
    }

    public void setIsGuide(boolean isGuide) {
        this.isGuide = isGuide;
    }
}
