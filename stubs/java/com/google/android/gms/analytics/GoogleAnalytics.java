// Stand-in for Google Analytics' GoogleAnalytics, which makes trackers from a tracker configuration
// XML resource (a <string name="ga_trackingId">).
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private final Context mContext;
    private volatile boolean mDryRun;

    private GoogleAnalytics(Context context) {
        mContext = context;
    }

    /**
     * Makes a new object on each call, unlike Google Analytics, which returns one shared instance;
     * a dry-run flag reaches only trackers made from the same object.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    boolean isDryRunEnabled() {
        return mDryRun;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(this, readTrackingId(configResId));
    }

    private String readTrackingId(int configResId) {
        try (XmlResourceParser parser = mContext.getResources().getXml(configResId)) {
            boolean inTrackingId = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    inTrackingId = "string".equals(parser.getName())
                            && "ga_trackingId".equals(parser.getAttributeValue(null, "name"));
                } else if (event == XmlPullParser.TEXT && inTrackingId) {
                    return parser.getText().trim();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, e);
        }
    }
}
