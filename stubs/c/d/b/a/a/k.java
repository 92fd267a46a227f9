// Stand-in for the ad service's interstitial ad. With no network, b() loads at once and f() shows
// the loaded ad, which closes at once: it unloads and calls the listener's i().
package c.d.b.a.a;

import android.content.Context;

public class k {
    /** The request of the ad that is loaded, null when none is. */
    public e request;
    private c_2 listener;

    public k(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(e request) {
        this.request = request;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return request != null;
    }

    public void f() {
        if (request != null) {
            request = null;
            listener.i();
        }
    }
}
