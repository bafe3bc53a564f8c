package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to an evaluation: whether a popup follows (the coupons given, or the offer to follow
 * the teacher), and where the coupons lead.
 */
public class EvaluateQuestionModel implements Serializable {

    @SerializedName("is_popup")
    private boolean isPopup;
    @SerializedName("is_follow")
    private boolean isFollow;
    private List<PrizeModel> coupon;
    private ActionModel action;

    public boolean isIsPopup() {
        return isPopup;
    }

    public void setIsPopup(boolean isPopup) {
        this.isPopup = isPopup;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public List<PrizeModel> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<PrizeModel> coupon) {
        this.coupon = coupon;
    }

    public ActionModel getAction() {
        return action;
    }

    public void setAction(ActionModel action) {
        this.action = action;
    }
}
