/*
 * Reads the theme's elevation overlay switch, overlay color and colorSurface once in the
 * constructor, using false and 0 when the theme lacks them, along with the current display
 * density. None of the fields change afterwards.
 */
package com.google.android.material.elevation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads the elevation overlay theme attributes and the display density.
 */
public class ElevationOverlayProvider {
  /**
   * Density comes from the context's current display metrics and is read once, at construction.
   */
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int colorSurface;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    // A fallback of 0 cannot be told apart from a theme color that is itself 0.
    elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }

}
