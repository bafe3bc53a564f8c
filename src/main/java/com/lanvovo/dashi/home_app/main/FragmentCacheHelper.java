package com.lanvovo.dashi.home_app.main;

/**
 * Created once by the home when its tabs are first loaded.
 */
class FragmentCacheHelper {

    FragmentCacheHelper() {
    }
}
