// Stand-in for Material's attribute ids (shrunk name), declared in res/values/attrs.xml.
package d.c.b.b;

import com.video.players.R;

public class b_2 {
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int colorSurface = R.attr.colorSurface;
}
