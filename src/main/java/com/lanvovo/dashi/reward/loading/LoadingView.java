/*
 * Contract for showing, hiding and setting cancelability of a loading indicator.
 */
package com.lanvovo.dashi.reward.loading;

public interface LoadingView {

    void show();

    void hide();

    void setCancelable(boolean cancel);

}
