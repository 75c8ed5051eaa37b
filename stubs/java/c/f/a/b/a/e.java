// Stand-in for the photo filter library (its published build runs native code that can't load in
// the host): tone curves, each a monotone cubic through its points, tabulated for 0 to 255. A
// null list leaves that curve out; the master curve goes to all three channels first.
package c.f.a.b.a;

import c.f.a.b.SubFilter;

public class e extends SubFilter {
    private final int[] master, red, green, blue;

    public e(c.f.a.a.a_2[] master, c.f.a.a.a_2[] red, c.f.a.a.a_2[] green, c.f.a.a.a_2[] blue) {
        this.master = table(master);
        this.red = table(red);
        this.green = table(green);
        this.blue = table(blue);
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            if (master != null) {
                r = master[r];
                g = master[g];
                b = master[b];
            }
            pixels[i] = argb(p >>> 24, red == null ? r : red[r], green == null ? g : green[g], blue == null ? b : blue[b]);
        }
    }

    /** Fritsch-Carlson monotone cubic through the points (sorted by x), read at 0 to 255. */
    private static int[] table(c.f.a.a.a_2[] points) {
        if (points == null) {
            return null;
        }
        int n = points.length;
        float[] slope = new float[n - 1];
        for (int k = 0; k < n - 1; k++) {
            slope[k] = (points[k + 1].y - points[k].y) / (points[k + 1].x - points[k].x);
        }
        float[] m = new float[n];
        m[0] = slope[0];
        m[n - 1] = slope[n - 2];
        for (int k = 1; k < n - 1; k++) {
            m[k] = slope[k - 1] * slope[k] <= 0 ? 0 : (slope[k - 1] + slope[k]) / 2;
        }
        for (int k = 0; k < n - 1; k++) {
            if (slope[k] == 0) {
                m[k] = 0;
                m[k + 1] = 0;
            } else {
                float a = m[k] / slope[k], b = m[k + 1] / slope[k], s = a * a + b * b;
                if (s > 9) {
                    float t = 3 / (float) Math.sqrt(s);
                    m[k] = t * a * slope[k];
                    m[k + 1] = t * b * slope[k];
                }
            }
        }
        int[] table = new int[256];
        int k = 0;
        for (int v = 0; v < 256; v++) {
            while (k < n - 2 && v > points[k + 1].x) {
                k++;
            }
            float x0 = points[k].x, h = points[k + 1].x - x0;
            float s = Math.max(0, Math.min(1, (v - x0) / h));
            float s2 = s * s, s3 = s2 * s;
            table[v] = clamp((2 * s3 - 3 * s2 + 1) * points[k].y + (s3 - 2 * s2 + s) * h * m[k]
                    + (-2 * s3 + 3 * s2) * points[k + 1].y + (s3 - s2) * h * m[k + 1]);
        }
        return table;
    }
}
