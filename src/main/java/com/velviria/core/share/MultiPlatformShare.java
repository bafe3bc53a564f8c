/*
 * An empty class with no fields or methods; each MMCShareSDKUtil object creates one instance of
 * it.
 */
package com.velviria.core.share;

public class MultiPlatformShare {
}
