/*
 * Unit checks for small helpers under a Robolectric runtime: the pager insets listener, the
 * elevation overlay reader and the TextHelper methods. The insets test builds children whose
 * listener returns fixed insets, so each child's result is known without layout.
 */
package com.video.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerInsetsListener;

import app.util.TextHelper;

import com.google.android.material.elevation.ElevationOverlayProvider;

import d.c.b.a.h.a.yb3;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private static WindowInsets insets(int l, int t, int r, int b) {
        // Only the system window insets are set, and every other inset keeps its default.
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(l, t, r, b)).build();
    }

    private static void addChild(ViewPager pager, WindowInsets result) {
        View child = new View(pager.getContext());
        // Ignoring the incoming insets makes dispatch return exactly result for this child.
        child.setOnApplyWindowInsetsListener((v, in) -> result);
        pager.addView(child);
    }

    @Test
    public void pagerInsetsKeepTheSmallestSideOfItselfAndItsChildren() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication(), null);
        addChild(pager, insets(24, 12, 20, 40));
        addChild(pager, insets(0, 15, 16, 5));
        WindowInsetsCompat out = new ViewPagerInsetsListener(pager)
                .onApplyWindowInsets(pager, WindowInsetsCompat.toWindowInsetsCompat(insets(24, 10, 16, 30)));
        assertFalse(out.isConsumed());
        // Each side is the minimum of own (24,10,16,30) and the children (24,12,20,40) and
        // (0,15,16,5), giving left 0, top 10, right 16 and bottom 5.
        assertEquals(Insets.of(0, 10, 16, 5), out.toWindowInsets().getSystemWindowInsets());

        WindowInsetsCompat consumed = new ViewPagerInsetsListener(pager)
                .onApplyWindowInsets(pager, WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED));
        assertTrue(consumed.isConsumed());
        // Consumed input skips the children and comes back as the very same platform object.
        assertSame(WindowInsets.CONSUMED, consumed.toWindowInsets());
    }

    @Test
    public void elevationOverlayReadsTheThemeOrFallsBackToDefaults() {
        Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ElevationOverlayProvider overlay = new ElevationOverlayProvider(app);
        // AppTheme is expected to switch overlays on, with a black overlay and a white surface.
        assertTrue(overlay.elevationOverlayEnabled);
        assertEquals(0xFF000000, overlay.elevationOverlayColor);
        assertEquals(0xFFFFFFFF, overlay.colorSurface);
        assertEquals(app.getResources().getDisplayMetrics().density, overlay.displayDensity, 0f);

        ElevationOverlayProvider plain = new ElevationOverlayProvider(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material));
        // The platform Material theme lacks these attributes, so the defaults false and 0 come
        // back.
        assertFalse(plain.elevationOverlayEnabled);
        assertEquals(0, plain.elevationOverlayColor);
        assertEquals(0, plain.colorSurface);
    }

    @Test
    public void textHelpersFollowTheirRules() {
        // Only the string and int arguments appear in the result, joined in order.
        assertEquals("a1b2", TextHelper.buildMixed(16, "a", 1, "b", 2).toString());
        assertEquals("x3", TextHelper.joinWithInt(8, "x", 3));

        LinkedHashMap<String, yb3> map = new LinkedHashMap<>();
        yb3 item = new yb3();
        assertThrows(NullPointerException.class, () -> TextHelper.putChecked(null, "k2", item, "v", map, "k3", item));
        assertThrows(NullPointerException.class, () -> TextHelper.putChecked("k1", "k2", item, null, map, "k3", item));
        // A null first key or a null value throws before anything is put, so the map stays empty.
        assertTrue(map.isEmpty());
        TextHelper.putChecked("k1", "k2", item, "v", map, "k3", item);
        // The item is stored under the third key, k3.
        assertSame(item, map.get("k3"));

        Exception cause = new IllegalStateException("boom");
        RemoteException e = TextHelper.remoteError("failed", cause);
        assertNull(e.getMessage());
        // The returned exception carries neither the message nor the cause it was given.
        assertNull(e.getCause());
    }
}
