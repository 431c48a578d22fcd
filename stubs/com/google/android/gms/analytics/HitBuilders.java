// Stand-in for Google Analytics (com.google.android.gms.analytics.HitBuilders): builds the parameter map of
// a hit, named as in the Measurement Protocol (&t hit type, &ec/&ea/&el/&ev event, &cm<n> custom metric).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();

        protected HitBuilder() {
        }

        /**
         * Protected and returning nothing here, while the library's set is public and returns the
         * builder for chaining.
         */
        protected final void set(String name, String value) {
            params.put(name, value);
        }

        @SuppressWarnings("unchecked")
        public T setCustomMetric(int index, float metric) {
            set("&cm" + index, Float.toString(metric));
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            set("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            set("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            set("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            set("&ev", Long.toString(value));
            return this;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
