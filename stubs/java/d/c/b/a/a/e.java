// Stand-in for the Mobile Ads AdRequest and its Builder (shrunk names).
package d.c.b.a.a;

public class e {

    public e(a builder) {
    }

    public static class a {
    }
}
