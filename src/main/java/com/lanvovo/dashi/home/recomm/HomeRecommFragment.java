package com.lanvovo.dashi.home.recomm;

/**
 * The recommendation feed page of the newer home tab (HomeTabFragment's only page). It is the
 * running feed of home_app; RECOMM_TYPE is the request tag that the feed's category lists
 * (ConsultListFragment) send with their requests.
 */
public class HomeRecommFragment extends com.lanvovo.dashi.home_app.recomm.HomeRecommFragment {

    public static final String RECOMM_TYPE = HomeRecommFragment.class.getName();
}
