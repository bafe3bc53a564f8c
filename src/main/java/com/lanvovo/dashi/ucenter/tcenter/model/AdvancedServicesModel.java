package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;
import java.util.List;

/**
 * A group of a teacher's advanced services: the group title, the service cards and whether the
 * "more" entry is shown under the group.
 */
public class AdvancedServicesModel implements Serializable {
    private String servicesTitle;
    private List<IMServerCardModel> advancedServiceList;
    private boolean showMoreView;

    public AdvancedServicesModel() {
    }

    public AdvancedServicesModel(String servicesTitle, List<IMServerCardModel> advancedServiceList, boolean showMoreView) {
        this.servicesTitle = servicesTitle;
        this.advancedServiceList = advancedServiceList;
        this.showMoreView = showMoreView;
    }

    public String getServicesTitle() {
        return servicesTitle;
    }

    public List<IMServerCardModel> getAdvancedServiceList() {
        return advancedServiceList;
    }

    public boolean isShowMoreView() {
        return showMoreView;
    }
}
