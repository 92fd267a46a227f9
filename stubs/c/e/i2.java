// Stand-in for the push service's set-up (the service itself is not rebuilt): u() keeps the
// context, project number and app id that it is given.
package c.e;

import android.content.Context;

public class i2 {
    /** The current builder; there is always one. */
    public static f H = new f(null, null);
    public static Context context;
    public static String projectNumber;
    public static String appId;

    public static void u(Context context, String projectNumber, String appId, Object b, Object c) {
        i2.context = context;
        i2.projectNumber = projectNumber;
        i2.appId = appId;
    }

    public static class f {
        public Context a;
        public Object b;
        public Object c;
        public boolean d;
        public int e;

        public f(Context a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
