// Ad stand-in for AdMob's ad listener (c.c.b.a.a.b): a(int) a failed load with its code, d() a finished load.
package c.c.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
