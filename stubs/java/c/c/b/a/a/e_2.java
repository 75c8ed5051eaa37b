// Ad stand-in for AdMob's ad size (c.c.b.a.a.e): c_4 is the banner, 50dp high.
package c.c.b.a.a;

public class e_2 {
    public static final e_2 c_4 = new e_2(50);

    /** Height in dp. */
    final int height;

    private e_2(int height) {
        this.height = height;
    }
}
