// Stand-in for the support library's base activity (a.b.i.a.m): a plain platform Activity.
package a.b.i.a;

public class m extends android.app.Activity {
}
