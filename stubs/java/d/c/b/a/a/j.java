// Stand-in for the Mobile Ads LoadAdError (shrunk name).
package d.c.b.a.a;

public class j {
}
