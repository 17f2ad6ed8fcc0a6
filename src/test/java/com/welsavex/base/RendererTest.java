/*
 * Renders text offscreen with native Robolectric graphics and inspects the Pair that
 * TextImageHelper returns, a bitmap plus a fit flag. setUp fixes a preset font and a 400 by 300
 * canvas. sizeId picks auto sizing (0) or the fixed canvas (1). ink finds the painted area, which
 * the alignment test compares with the padding.
 */
package com.welsavex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Pair;

import com.welsavex.texttoimage.manager.FontResManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RendererTest {
    private TextStyle style;

    @Before
    public void setUp() {
        style = new TextStyle();
        style.font = FontResManager.PRESET_FONTS[1];
        style.canvasWidth = 400;
        style.canvasHeight = 300;
    }

    /** The bounds of the pixels that differ from the background. */
    private static Rect ink(Bitmap bitmap, int background) {
        // The rect starts inverted, with right and bottom at -1, so differing pixels widen it; if
        // no pixel differs it stays inverted.
        Rect bounds = new Rect(bitmap.getWidth(), bitmap.getHeight(), -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != background) {
                    bounds.union(x, y);
                }
            }
        }
        return bounds;
    }

    @Test
    public void autoSizeKeepsTheWidthAndGrowsWithTheText() {
        style.sizeId = 0;
        Bitmap one = (Bitmap) TextImageHelper.renderText("One", style).first;
        Bitmap two = (Bitmap) TextImageHelper.renderText("One\nTwo", style).first;
        assertEquals(400, one.getWidth());
        assertEquals(400, two.getWidth());
        // Auto sizing keeps the canvas width of 400 and grows in height, so two lines render
        // taller than one.
        assertTrue(two.getHeight() > one.getHeight());
    }

    @Test
    public void fixedSizeIsTheCanvasAndTellsWhenTheTextDoesNotFit() {
        style.sizeId = 1;
        Pair fitting = TextImageHelper.renderText("One", style);
        assertEquals(400, ((Bitmap) fitting.first).getWidth());
        assertEquals(300, ((Bitmap) fitting.first).getHeight());
        // Fixed sizing returns a bitmap of exactly the canvas size, and second is true when the
        // text fits.
        assertTrue((Boolean) fitting.second);
        style.textSize = 60;
        // Seven lines at text size 60 are asserted not to fit the 300 px canvas, and two ten-digit
        // lines in vertical direction also report false.
        assertFalse((Boolean) TextImageHelper.renderText("1\n2\n3\n4\n5\n6\n7", style).second);
        style.textDirection = 1;
        assertFalse((Boolean) TextImageHelper.renderVerticalText("1234567890\n1234567890", style).second);
    }

    @Test
    public void alignmentPlacesTheTextWithinThePadding() {
        style.sizeId = 1;
        Padding padding = PaddingTable.paddings[0];
        style.horizontalAlign = 0;
        Rect left = ink((Bitmap) TextImageHelper.renderText("Hi", style).first, Color.WHITE);
        // Each edge may sit up to 8 px inside the padding line.
        assertTrue(left.left >= padding.left && left.left < padding.left + 8);
        style.horizontalAlign = 2;
        Rect right = ink((Bitmap) TextImageHelper.renderText("Hi", style).first, Color.WHITE);
        assertTrue(right.right <= 400 - padding.right && right.right > 400 - padding.right - 8);
        style.horizontalAlign = 1;
        Rect center = ink((Bitmap) TextImageHelper.renderText("Hi", style).first, Color.WHITE);
        // Centred text leaves left and right margins within 4 px of each other.
        assertTrue(Math.abs(center.left - (400 - center.right)) <= 4);
    }
}
