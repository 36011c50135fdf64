package analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashMap;
import java.util.Map;

/**
 * One experiment assignment held as string attributes: "experimentId" names the recorded
 * property, "variantId" is its value and "triggerEvent", when present, the event that activates it.
 */
public class AnalyticsEvent {
    private final Map attributes;

    private AnalyticsEvent(Map attributes) {
        this.attributes = attributes;
    }

    public static AnalyticsEvent fromMap(Map attributes) throws AnalyticsException {
        AnalyticsEvent event = new AnalyticsEvent(new HashMap(attributes));
        validate(event);
        return event;
    }

    public static void validate(AnalyticsEvent event) throws AnalyticsException {
        for (String key : new String[] {"experimentId", "variantId"}) {
            if (event.attributes.get(key) == null) {
                throw new AnalyticsException("The event has no " + key + ".");
            }
        }
    }

    /**
     * A copy, so the caller may change it.
     */
    public Map getAttributes() {
        return new HashMap(attributes);
    }

    public AnalyticsConnector.ConditionalUserProperty toRecord(String origin) {
        AnalyticsConnector.ConditionalUserProperty record = new AnalyticsConnector.ConditionalUserProperty();
        record.origin = origin;
        record.name = (String) attributes.get("experimentId");
        record.value = attributes.get("variantId");
        record.triggerEventName = (String) attributes.get("triggerEvent");
        return record;
    }
}
