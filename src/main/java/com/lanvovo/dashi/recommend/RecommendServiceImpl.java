package com.lanvovo.dashi.recommend;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.base.BaseService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * 发现/搜索模块服务
 */
@Route(path = "/recoms/main", name = "发现模块服务")
public class RecommendServiceImpl extends BaseService implements RecommendService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void routerSearch() {
        Router.navigate("/recom/search");
    }
}
