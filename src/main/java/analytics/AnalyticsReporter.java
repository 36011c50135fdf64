/*
 * Records analytics events as conditional user properties under one category, through the
 * connector a provider returns, and keeps the category within the connector's per-category limit.
 * track checks that the provider yields a connector, validates the event, strips its triggerEvent
 * attribute and rebuilds an event from the remaining attributes. It then hands that event to
 * sendEvents. sendEvents seeds a queue with the properties already stored for the category, and
 * before each new one it clears the oldest until the count drops below the limit. The limit is
 * fetched once and cached.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

public class AnalyticsReporter {

    private final String category;
    private final Provider provider;
    /**
     * Cached per-category limit; it stays null until getMaxEvents first queries the connector.
     */
    private Integer maxEvents;

    public AnalyticsReporter(Context context, Provider provider, String category) {
        this.provider = provider;
        this.category = category;
        this.maxEvents = null;
    }

    private List loadRecentEvents() {
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        // Lists the properties already set under this category; the result seeds the eviction
        // queue in sendEvents.
        return connector.getConditionalUserProperties(category, "");
    }

    private void sendEvents(List events) {
        // Eviction takes from the head, so it follows the order the connector listed stored
        // properties in, followed by the new ones appended at the tail.
        Deque recentEvents = new ArrayDeque(loadRecentEvents());

        int maxAllowedEvents = getMaxEvents();
        for (AnalyticsEvent ev : (List<AnalyticsEvent>) events) {
            // drop the oldest entries until there is room for the new one
            while (recentEvents.size() >= maxAllowedEvents) {
                AnalyticsConnector.ConditionalUserProperty old = (AnalyticsConnector.ConditionalUserProperty) recentEvents.pollFirst();
                removeEvent(old.name);
            }
            AnalyticsConnector.ConditionalUserProperty recent = ev.toRecord(category);
            recordEvent(recent);
            // Appending each new record lets a later event in the same batch evict it. For
            // example, with a limit of 3, three stored properties and two new events, the two
            // oldest are cleared, one before each set.
            recentEvents.offer(recent);
        }
    }

    /**
     * Only the first call queries the connector; later calls return the cached value.
     */
    private int getMaxEvents() {
        if (maxEvents == null) {
            AnalyticsConnector connector = (AnalyticsConnector) provider.get();
            maxEvents = connector.getMaxUserProperties(category);
        }
        return maxEvents;
    }

    private void recordEvent(AnalyticsConnector.ConditionalUserProperty event) {
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        connector.setConditionalUserProperty(event);
    }

    private void removeEvent(String id) {
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        connector.clearConditionalUserProperty(id, null, null);
    }

    /**
     * Throws when the provider yields no connector, so track fails before anything is validated or
     * sent.
     */
    private void checkAvailable() throws AnalyticsException {
        if (provider.get() == null) {
            throw new AnalyticsException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    public void track(AnalyticsEvent event) throws AnalyticsException {
        checkAvailable();

        AnalyticsEvent.validate(event);

        List analyticsEvents = new ArrayList();

        Map attributes = event.getAttributes();
        // The key is removed from the map getAttributes returns, before the event is rebuilt from
        // it.
        attributes.remove("triggerEvent");

        AnalyticsEvent ev = AnalyticsEvent.fromMap(attributes);
        analyticsEvents.add(ev);

        sendEvents(analyticsEvents);
    }

}
