package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.service.home.HomeRecommModel;

import java.io.Serializable;

/**
 * One item of the one-to-one consult list (HomeApi.getOne2OneConsultList): a consult entry of the
 * home feed, shown and opened like the feed's consult items.
 */
public class One2OneConsultModel extends HomeRecommModel implements Serializable {
}
