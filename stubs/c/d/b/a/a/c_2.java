// Stand-in for the ad service's interstitial listener: i() is called when a shown ad closes.
package c.d.b.a.a;

public interface c_2 {
    void i();
}
