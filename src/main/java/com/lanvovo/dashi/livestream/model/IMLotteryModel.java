package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * A prize of a lottery (or of the shake-down activity): its picture and type, the text with the
 * parts to highlight (desc), the prize's title picture, what the prize holds (extraInfo: coupon,
 * redeem code, vote tickets, the live room it came from) and the draws left.
 */
public class IMLotteryModel extends IIMBaseModel {

    private String imageUrl;
    private String prizeType;
    private DescBean desc;
    private TitleBean title;
    private ExtraInfoBean extraInfo;
    private int remainTimes;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public DescBean getDesc() {
        return desc;
    }

    public void setDesc(DescBean desc) {
        this.desc = desc;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public ExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public static class DescBean implements Serializable {

        private String content;
        private List<String> highlight;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }
    }

    public static class TitleBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class ExtraInfoBean implements Serializable {

        private int couponWhich;
        private String zsCode;
        private int zsType;
        private String zsLink;
        private int voteTicket;
        private String lid;
        private String liveId;
        private String imGroupId;

        public int getCouponWhich() {
            return couponWhich;
        }

        public void setCouponWhich(int couponWhich) {
            this.couponWhich = couponWhich;
        }

        public String getZsCode() {
            return zsCode;
        }

        public void setZsCode(String zsCode) {
            this.zsCode = zsCode;
        }

        public int getZsType() {
            return zsType;
        }

        public void setZsType(int zsType) {
            this.zsType = zsType;
        }

        public String getZsLink() {
            return zsLink;
        }

        public void setZsLink(String zsLink) {
            this.zsLink = zsLink;
        }

        public int getVoteTicket() {
            return voteTicket;
        }

        public void setVoteTicket(int voteTicket) {
            this.voteTicket = voteTicket;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }
    }
}
