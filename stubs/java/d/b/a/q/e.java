// Stand-in for Glide's RequestOptions (shrunk name).
package d.b.a.q;

import d.b.a.m.m;

public class e {
    public m signature;

    /** Sets the signature key. */
    public Object m(m signature) {
        this.signature = signature;
        return this;
    }
}
