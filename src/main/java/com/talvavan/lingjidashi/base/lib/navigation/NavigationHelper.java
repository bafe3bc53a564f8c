package com.talvavan.lingjidashi.base.lib.navigation;

import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * Another name the pages use for {@link Router}, plus the name they use for getService.
 */
public class NavigationHelper extends Router {

    /** The service (provider) registered at the route path, or null. */
    public static Object getProvider(String path) {
        return getService(path);
    }
}
