/*
 * Lets a host expose the ViewControllerManager that receives its lifecycle events.
 */
package com.talvavan.lingjidashi.base.lib.viewcontroller;

public interface IViewControllerActivity {

	ViewControllerManager getViewControllerManager();
}
