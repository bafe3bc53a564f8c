// Stand-in for analytics.tracker.event.chain.EventChainBuilder of the maker's analytics tracker
// SDK (not served by Maven). An analytics service: it collects the event name and parameters that
// the callers chain and sends nothing.
package analytics.tracker.event.chain;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventChainBuilder {

    private String event;
    private final Map<String, String> params = new LinkedHashMap<>();

    public static EventChainBuilder newTrackerBuilder() {
        return new EventChainBuilder();
    }

    public EventChainBuilder event(String event) {
        this.event = event;
        return this;
    }

    public EventChainBuilder param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Event build() {
        return new Event(event, new LinkedHashMap<>(params));
    }

    /** A built event; send() hands it to the tracker (here: nowhere). */
    public static class Event {
        private final String name;
        private final Map<String, String> params;

        Event(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }

        public void send() {
        }
    }
}
