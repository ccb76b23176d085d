// Stand-in for a Mobile Ads internal type (shrunk name) that TextHelper puts in maps.
package d.c.b.a.h.a;

public class yb3 {
}
