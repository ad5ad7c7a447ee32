// Stand-in for the StartApp ad SDK's StartAppAd: draws nothing; counts the ads shown, each loaded first.
package com.startapp.android.publish;

public class StartAppAd {
    public static int shown;
    private boolean loaded;

    public StartAppAd(android.content.Context context) {
    }

    public void loadAd() {
        loaded = true;
    }

    public void showAd() {
        // Counts instead of displaying, unlike StartApp.
        if (loaded) shown++;
        loaded = false;
    }
}
