/*
 * Called when a denial flow ends with the permissions still refused.
 */
package oms.mmc.permissionsutil.callback;

import java.util.List;

public interface IFinalDeniedAfterAction {

    void onFinalDenied(List<String> permissions);
}
