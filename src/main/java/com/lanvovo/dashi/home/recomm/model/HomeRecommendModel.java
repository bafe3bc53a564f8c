package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐流的一项：type 说明是问答文章还是动态，data 是其内容（作者、标题、封面或资源、标签、计数）
 */
public class HomeRecommendModel implements Serializable {

    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String vid;
        private String mid;
        private String title;
        private String description;
        @SerializedName("topic_id")
        private String topicId;
        @SerializedName("list_show_type")
        private int listShowType;
        @SerializedName("comment_total")
        private int commentTotal;
        @SerializedName("like_count")
        private int likeCount;
        @SerializedName("view_total")
        private int viewTotal;
        @SerializedName("dynamic_content")
        private String dynamicContent;
        private UserBean user;
        @SerializedName("cover_array")
        private List<String> coverArray;
        @SerializedName("resource_info")
        private List<ResourceInfoBean> resourceInfo;
        @SerializedName("top_icon_list")
        private List<TopIconListBean> topIconList;
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public int getListShowType() {
            return listShowType;
        }

        public void setListShowType(int listShowType) {
            this.listShowType = listShowType;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getViewTotal() {
            return viewTotal;
        }

        public void setViewTotal(int viewTotal) {
            this.viewTotal = viewTotal;
        }

        public String getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<String> getCoverArray() {
            return coverArray;
        }

        public void setCoverArray(List<String> coverArray) {
            this.coverArray = coverArray;
        }

        public List<ResourceInfoBean> getResourceInfo() {
            return resourceInfo;
        }

        public void setResourceInfo(List<ResourceInfoBean> resourceInfo) {
            this.resourceInfo = resourceInfo;
        }

        public List<TopIconListBean> getTopIconList() {
            return topIconList;
        }

        public void setTopIconList(List<TopIconListBean> topIconList) {
            this.topIconList = topIconList;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class UserBean implements Serializable {
            private String uid;
            private String nickname;
            private String avatar;
            @SerializedName("job_title")
            private String jobTitle;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }
        }
    }

    public static class ResourceInfoBean implements Serializable {
        private String url;
        private String cover;
        private String video;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    public static class TopIconListBean implements Serializable {
        private String title;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class ImagesBean implements Serializable {
        private String url;
        @SerializedName("thumb_url")
        private String thumbUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }
}
