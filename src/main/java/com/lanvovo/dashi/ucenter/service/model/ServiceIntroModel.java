/*
 * Serializable model for each service card, currently holding no fields.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class ServiceIntroModel implements Serializable {

    /**
     *每个服务卡片
     */
    private static final long serialVersionUID = 204833213675831668L;
}
