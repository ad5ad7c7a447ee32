// Stand-in for Google Analytics' HitBuilders: a screen view hit as its parameters.
package com.google.android.gms.analytics;

import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            return Map.of("&t", "screenview");
        }
    }
}
