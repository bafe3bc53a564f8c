package com.lanvovo.dashi.answer.category.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a service category's teachers.
 */
public class ServerCategoryTeacherListModel implements Serializable {

    private List<CategoryItem> list;
    private Pager pager;

    public List<CategoryItem> getList() {
        return list;
    }

    public void setList(List<CategoryItem> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    /**
     * A teacher of the category (the teacher list's item) with the teacher's free-chat flag.
     */
    public static class CategoryItem extends com.lanvovo.dashi.answer.main.model.ServerCategoryTeacherListModel.ListModel {
        @SerializedName("service_id")
        private String serviceId;
        /**
         * 1 when the teacher takes free chats.
         */
        @SerializedName("free_chat")
        private int freeChat;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public int getFreeChat() {
            return freeChat;
        }

        public void setFreeChat(int freeChat) {
            this.freeChat = freeChat;
        }

        public boolean enableFreeChat() {
            return freeChat == 1;
        }

        public static class ServiceModel implements Serializable {
            private String name;
            @SerializedName("is_discount")
            private boolean discount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isDiscount() {
                return discount;
            }

            public void setDiscount(boolean discount) {
                this.discount = discount;
            }
        }
    }
}
