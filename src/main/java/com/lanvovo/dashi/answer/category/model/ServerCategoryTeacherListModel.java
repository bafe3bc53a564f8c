package com.lanvovo.dashi.answer.category.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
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
     * A teacher of the category with the services the teacher offers in it.
     */
    public static class CategoryItem implements Serializable {
        private User teacher;
        @SerializedName("service_id")
        private String serviceId;
        private boolean online;
        /**
         * 1 when the teacher takes free chats.
         */
        @SerializedName("free_chat")
        private int freeChat;
        private List<ServiceModel> service;

        public User getTeacher() {
            return teacher;
        }

        public void setTeacher(User teacher) {
            this.teacher = teacher;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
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

        public List<ServiceModel> getService() {
            return service;
        }

        public void setService(List<ServiceModel> service) {
            this.service = service;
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
