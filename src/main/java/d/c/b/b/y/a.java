package d.c.b.b.y;

import android.content.Context;

import c.w.z;

import d.c.b.b.b0.g;
import d.c.b.b.b_2;

/**
 * Reads the elevation overlay theme attributes and the display density.
 */
public class a {
  /**
   * Density comes from the context's current display metrics and is read once, at construction.
   */
  public final boolean a;
  public final int b;
  public final int c_4;
  public final float d_4;

  public a(Context context) {
    a = g.k(context, b_2.elevationOverlayEnabled, false);
    b = z.w(context, b_2.elevationOverlayColor, 0);
    c_4 = z.w(context, b_2.colorSurface, 0);
    d_4 = context.getResources().getDisplayMetrics().density;
  }

}
