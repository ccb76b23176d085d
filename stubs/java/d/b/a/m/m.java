// Stand-in for Glide's Key (shrunk name): tells cached loads apart.
package d.b.a.m;

public class m {
    public final String key;

    public m(String key) {
        this.key = key;
    }
}
