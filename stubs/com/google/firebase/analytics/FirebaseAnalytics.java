// Stand-in for Firebase Analytics (not served): an analytics service, so it only keeps the events
// that are logged, in order, for the process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Keeps only the name and drops the parameters, where the real service sends both.
        events.add(name);
    }
}
