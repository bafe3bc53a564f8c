/*
 * An empty marker class with no fields or methods.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

public class SmallSpace {
}
