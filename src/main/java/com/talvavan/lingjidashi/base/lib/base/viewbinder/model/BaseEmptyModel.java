package com.talvavan.lingjidashi.base.lib.base.viewbinder.model;

import java.io.Serializable;

/**
 * A model without content: the empty row of a list, or the data of an answer that carries none.
 */
public class BaseEmptyModel implements Serializable {
}
