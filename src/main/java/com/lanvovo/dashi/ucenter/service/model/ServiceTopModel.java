/*
 * Serializable model for the top carousel data, currently holding no fields.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class ServiceTopModel implements Serializable {

    /**
     * 顶部轮播数据的model
     */
    private static final long serialVersionUID = -9147598303620753737L;
}
