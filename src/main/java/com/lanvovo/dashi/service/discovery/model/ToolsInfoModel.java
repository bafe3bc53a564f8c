package com.lanvovo.dashi.service.discovery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐流中的工具模块：一组工具
 */
public class ToolsInfoModel implements Serializable {

    private List<ToolsModel> list = new ArrayList<>();

    public ToolsInfoModel() {
    }

    public ToolsInfoModel(List<ToolsModel> list) {
        this.list = list;
    }

    public List<ToolsModel> getList() {
        return list;
    }

    public void setList(List<ToolsModel> list) {
        this.list = list;
    }
}
