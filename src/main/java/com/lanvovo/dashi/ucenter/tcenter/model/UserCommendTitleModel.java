/*
 * Serializable type with no state; an instance carries meaning only through its class.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

public class UserCommendTitleModel implements Serializable {


    private static final long serialVersionUID = 8031486992190153957L;
}
