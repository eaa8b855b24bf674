package com.caldelia.ganeshmantra;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class GaneshJiBhajanApplication extends Application {

    private Tracker mTracker;

    /**
     * The one tracker of the app, made on first use.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
