// Stand-in for the push service's set-up (the service itself is not rebuilt): init() keeps the
// context, project number and app id that it is given.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The current builder; there is always one. */
    public static Builder currentBuilder = new Builder(null, null);
    public static Context context;
    public static String projectNumber;
    public static String appId;

    public static void init(Context context, String projectNumber, String appId, Object b, Object c) {
        OneSignal.context = context;
        OneSignal.projectNumber = projectNumber;
        OneSignal.appId = appId;
    }

    public static class Builder {
        public Context context;
        public Object b;
        public Object c;
        public boolean d;
        public int e;

        public Builder(Context context, Object b) {
            this.context = context;
            this.b = b;
        }
    }
}
