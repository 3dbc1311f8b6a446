// Stand-in for com.google.android.gms:play-services-analytics (not served here): keeps the screen
// name and logs each hit with it instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String mScreenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.d("Tracker", "hit " + params + " on screen " + mScreenName);
    }
}
