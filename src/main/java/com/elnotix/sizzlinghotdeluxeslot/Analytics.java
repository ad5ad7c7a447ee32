/*
 * Application subclass that lazily creates Google Analytics trackers, one per TrackerType, from
 * the matching XML configuration, and caches them in a map. Every later request for the same type
 * returns the same Tracker instance.
 */
package com.elnotix.sizzlinghotdeluxeslot;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class Analytics extends Application  {

    public enum TrackerType {
        APP_TRACKER, GLOBAL_TRACKER
    }

    HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    /**
     * Synchronized so two threads that both miss the cache cannot each build a tracker for one
     * type and overwrite each other in the map.
     */
    synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker = null;
            if (trackerId == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            }
            else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.global_tracker);
            }
            trackers.put(trackerId, tracker);
        }
        return trackers.get(trackerId);
    }
}
