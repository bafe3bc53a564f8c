// Stand-in for HiPraiseAnimation's OnDrawCallback (org.limlee.hipraiseanimationlib, not served by
// Maven): told when a like picture's animation ends.
package org.limlee.hipraiseanimationlib;

public interface OnDrawCallback {
    void onFinish();
}
