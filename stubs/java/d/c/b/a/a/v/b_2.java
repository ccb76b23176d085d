// Stand-in for the Mobile Ads InitializationStatus (shrunk name).
package d.c.b.a.a.v;

public class b_2 {
}
