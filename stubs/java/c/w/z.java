// Stand-in for one shrunk class that holds helpers of several libraries; TextHelper calls its
// null check.
package c.w;

public class z {

    /** Throws NullPointerException when either is null. */
    public static void P0(Object first, Object second) {
        if (first == null || second == null) {
            throw new NullPointerException();
        }
    }
}
