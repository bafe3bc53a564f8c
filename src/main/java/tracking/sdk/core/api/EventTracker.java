package tracking.sdk.core.api;

/**
 * Entry to the app's event trackers: getInstance().getTracker() hands out the tracker, whose
 * events report through the statistics service of the base library.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private final Tracker tracker = new Tracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public static class Tracker {

        private final WelcomeEvent welcomeEvent = new WelcomeEvent();

        public WelcomeEvent getWelcomeEvent() {
            return welcomeEvent;
        }
    }

    /** The welcome page was shown. */
    public static class WelcomeEvent {

        public void trackWelcome() {
            com.talvavan.lingjidashi.base.lib.constant.EventTracker.onPageStart("welcome");
        }
    }
}
