// Stand-in for the ad service's ad request (the service itself is not rebuilt): built from its
// builder, e.a_2, and handed to the banner and the interstitial.
package c.d.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
