// Stand-in for the analytics service's tracker, which is not served here; the app only holds it.
package com.google.android.gms.analytics;

public class Tracker {
}
