// Stand-in for Google Analytics (not served here): one per app; its trackers send nothing.
package com.google.android.gms.analytics;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(android.content.Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * configResId is ignored; Google Analytics configures from it.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
