// Stand-in for the Mobile Ads OnInitializationCompleteListener (shrunk name).
package d.c.b.a.a.v;

public interface c_2 {
    void a(b_2 status);
}
