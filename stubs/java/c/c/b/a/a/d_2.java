// Ad stand-in for AdMob's ad request (c.c.b.a.a.d), built with new d_2.a_2().a(); it asks for nothing.
package c.c.b.a.a;

public class d_2 {
    /** The request as the interstitial's loader (i.a_5.a) takes it. */
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
