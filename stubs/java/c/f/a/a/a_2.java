// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): a curve point, input x to output y on the 0 to 255 scale.
package c.f.a.a;

public class a_2 {
    public final float x, y;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
