/*
 * Serializable model for the bottom area of the service list, holding no fields.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class ServiceBottomModel implements Serializable {

    /**
     * 底部尾款布局
     */
    private static final long serialVersionUID = 9139562957354551227L;
}
