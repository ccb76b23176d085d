// Stand-in for the Play services IObjectWrapper (shrunk name): an object wrapped in a binder.
package d.c.b.a.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    class a_2 {
        /** The wrapper for the binder: the local one where it has one, null for null. */
        public static a n0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
