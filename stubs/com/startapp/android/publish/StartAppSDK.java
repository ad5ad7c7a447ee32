// Stand-in for the StartApp ad SDK (not served here): calls no server.
package com.startapp.android.publish;

public class StartAppSDK {
    /**
     * Does nothing; StartApp's init sets up the SDK.
     */
    public static void init(android.content.Context context, String developerId, String appId, boolean returnAds) {
    }
}
