/*
 * Static helpers around Android graphics and text APIs: three set an ImageDecoder's allocator or
 * memory size policy, one checks an object's type by casting it, and one makes a
 * PrecomputedText.Params.Builder from a TextPaint.
 */
package com.welsavex.base;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class GraphicsCompat {
    // only verifies that the object is an ImageDecoder.Source
    public static void checkSource(Object source) {
        // An object of any other type fails here with ClassCastException; the cast value itself is
        // never used.
        ImageDecoder.Source src = (ImageDecoder.Source) source;
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        // The software allocator gives bitmaps whose pixels stay readable and writable by app
        // code, unlike the hardware allocator set below.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useLowMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint tp) {
        return new PrecomputedText.Params.Builder(tp);
    }
}
