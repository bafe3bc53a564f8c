package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户在该老师处购买的服务：最近一项、全部服务与服务截止时间（秒）
 */
public class SendMsghighServiceInfoModel implements Serializable {

    @SerializedName("last_service")
    private ServiceModel lastService;

    @SerializedName("service_list")
    private List<ServiceModel> serviceList;

    @SerializedName("service_end_at")
    private long serviceEndAt;

    public ServiceModel getLastService() {
        return lastService;
    }

    public void setLastService(ServiceModel lastService) {
        this.lastService = lastService;
    }

    public List<ServiceModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    public long getServiceEndAt() {
        return serviceEndAt;
    }

    public void setServiceEndAt(long serviceEndAt) {
        this.serviceEndAt = serviceEndAt;
    }

    public static class ServiceModel implements Serializable {

        @SerializedName("service_name")
        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
