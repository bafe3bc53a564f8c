// Stand-in for the event reporting SDK (package tracking.core.event.reporter, not served by Maven) -
// plain stand-in of a statistics service: events are built as the callers build them and sending
// them does nothing.
package tracking.core.event.reporter;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public Builder newEvent() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private final Map<String, String> properties = new HashMap<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder properties(Map<String, String> properties) {
            if (properties != null) {
                this.properties.putAll(properties);
            }
            return this;
        }

        public Event build() {
            return new Event(name, properties);
        }
    }

    public static class Event {
        private final String name;
        private final Map<String, String> properties;

        Event(String name, Map<String, String> properties) {
            this.name = name;
            this.properties = properties;
        }

        public void send() {
            // no reporting service here
        }
    }
}
