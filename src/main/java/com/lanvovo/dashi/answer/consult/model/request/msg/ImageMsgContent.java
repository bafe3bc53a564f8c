package com.lanvovo.dashi.answer.consult.model.request.msg;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.consult.enums.MsgTypeEnum;

/**
 * Body of an image message sent to a consulting room: the url of the uploaded image.
 */
public class ImageMsgContent extends BaseMsgContent {

    @SerializedName("img_url")
    private String imgUrl;

    public ImageMsgContent(String imgUrl) {
        this.msgType = MsgTypeEnum.IMAGE.getCode();
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
