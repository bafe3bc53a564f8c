package com.lanvovo.dashi.service.ucenter;

import java.io.Serializable;
import java.util.List;

/**
 * The user's SVIP membership: whether SVIP is on sale (open), whether the user is a member today, the page about it, the tip shown on the Mine page and the welfare notice.
 */
public class SVIPInfoModel implements Serializable {

    private boolean open;
    private boolean vipToday;
    private String infoUrl;
    private TopTipsBean topTipsBean;
    private CommonNoticeData commonNoticeData;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isVipToday() {
        return vipToday;
    }

    public void setVipToday(boolean vipToday) {
        this.vipToday = vipToday;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public TopTipsBean getTopTipsBean() {
        return topTipsBean;
    }

    public void setTopTipsBean(TopTipsBean topTipsBean) {
        this.topTipsBean = topTipsBean;
    }

    public CommonNoticeData getCommonNoticeData() {
        return commonNoticeData;
    }

    public void setCommonNoticeData(CommonNoticeData commonNoticeData) {
        this.commonNoticeData = commonNoticeData;
    }

    /**
     * The tip on the Mine page: its text, the parts to highlight and its background picture.
     */
    public static class TopTipsBean implements Serializable {

        private String text;
        private List<String> highlight;
        private String bgImgSl;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        public String getBgImgSl() {
            return bgImgSl;
        }

        public void setBgImgSl(String bgImgSl) {
            this.bgImgSl = bgImgSl;
        }
    }

    /**
     * A welfare notice: title, description with the parts to highlight, and the page it opens.
     */
    public static class CommonNoticeData implements Serializable {

        private String title;
        private String desc;
        private List<String> highlight;
        private String url;
        private String moreWelfareImgSl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMoreWelfareImgSl() {
            return moreWelfareImgSl;
        }
    }
}
