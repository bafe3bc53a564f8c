package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 猜你想问卡片：按标签分组的常见问题
 */
public class GuessYouWantCardModel implements Serializable {

    @SerializedName("tags")
    private List<TagBean> tags;

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public static class TagBean implements Serializable {

        @SerializedName("name")
        private String name;

        @SerializedName("list")
        private List<ListBean> list;

        /**
         * Whether this tag is the one shown; kept on the model while the card is on screen.
         */
        private transient boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            @SerializedName("id")
            private String id;

            @SerializedName("title")
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
