/*
 * Static helpers that render styled text into bitmaps, together with theme-colour lookup,
 * path-data parsing, free-form date parsing, device-info collection, vibration and a shared
 * in-memory cache. renderText and renderVerticalText build a TextPaint from a TextStyle and lay
 * the text out with StaticLayout. They then create an RGB_565 bitmap, paint the background and an
 * optional tiled watermark, and call drawDecoration, which uses drawLogoLine and drawLogo. After
 * that they draw the text, an optional underline and finally drawNoise, and return the bitmap
 * paired with a flag saying whether the text fit. The mutable static state is random and vibrator,
 * each created lazily on first use. The abstract methods are link and compare-and-set primitives
 * on future, waiter and listener objects that subclasses must supply.
 */
package com.welsavex.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.EdgeEffectCompat;

import com.microsoft.appcenter.utils.DeviceInfoHelper;
import com.welsavex.texttoimage.txt2img.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;

/**
 * Abstract only because of its future-primitive methods; every other member is static and is
 * called without an instance.
 */
public abstract class TextImageHelper {
    /**
     * Created on first use by drawNoise and then reused by every later noise pass.
     */
    public static Random random;
    /**
     * Looked up from the system service on the first vibrate() call; if that lookup yields null,
     * the next call looks it up again.
     */
    public static Vibrator vibrator;
    /**
     * Passed to every ImageRequest that createRequest builds.
     */
    public static final DebugLogger logger = new DebugLogger();
    /**
     * Attribute id arrays for vector-drawable and animator tags. A TypedArray obtained with one of
     * these arrays is indexed by position in the array, so reordering entries changes which
     * attribute each index reads.
     */
    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};
    public static final int[] objectAnimatorAttrs = {android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] orderingAttrs = {android.R.attr.ordering};
    public static final int[] propertyValuesAttrs = {android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] keyframeAttrs = {android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType, android.R.attr.fraction};
    public static final int[] pathMotionAttrs = {android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName, android.R.attr.propertyYName};
    public static final byte[] version015 = {48, 49, 53, 0};
    public static final byte[] version010 = {48, 49, 48, 0};
    public static final byte[] version009 = {48, 48, 57, 0};
    public static final byte[] version005 = {48, 48, 53, 0};
    public static final byte[] version001 = {48, 48, 49, 0};
    public static final byte[] metadataVersion001 = {48, 48, 49, 0};
    public static final byte[] metadataVersion002 = {48, 48, 50, 0};

    /**
     * The shown code supplies no body for any of these primitives, so their behaviour, including
     * atomicity, rests entirely on the subclass.
     */
    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void putThread(FutureWaiter waiter, Thread thread);

    public abstract TaskListener getAndClearListeners(TaskFuture future);

    public abstract TaskWaiter getAndClearWaiters(TaskFuture future);

    public abstract void setNextWaiter(TaskWaiter waiter, TaskWaiter next);

    public abstract void setWaiterThread(TaskWaiter waiter, Thread thread);

    public abstract boolean compareAndSetListeners(TaskFuture future, TaskListener expect, TaskListener update);

    public abstract boolean compareAndSetValue(TaskFutureBase future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(TaskFutureBase future, TaskWaiter expect, TaskWaiter update);

    public abstract boolean casListeners(SettableFutureBase future, FutureListener listener);

    public abstract boolean casValue(SettableFutureBase future, Object expect, Object update);

    public abstract boolean casWaiters(SettableFutureBase future, FutureWaiter expect, FutureWaiter update);

    /**
     * Only the low 8 bits carry the persistence value; 1 and 2 pass through unchanged and anything
     * else becomes 1. For example, flags 0x102 gives 2, while 0x105 gives 5, which logs a warning
     * when warnOnInvalid is set and then returns 1.
     */
    public static int normalizePersistenceFlag(int flags, boolean warnOnInvalid) {
        int persistence = flags & 255;
        if (persistence == 1 || persistence == 2) {
            return persistence;
        }
        // A persistence value of 0 falls back to 1 silently; only other out-of-range values are
        // worth a warning.
        if (persistence != 0 && warnOnInvalid) {
            LogUtil.warn("AppCenter", "Invalid value=" + persistence + " for persistence flag, using NORMAL as a default.");
        }
        return 1;
    }

    /**
     * Reports the size as "WxH" from the display metrics, swapping the two values while the
     * default display is rotated 90 or 270 degrees. For example, metrics of 2400 by 1080 with
     * ROTATION_90 give "1080x2400". getDeviceInfo wraps this call and catches any exception it
     * raises.
     */
    public static String getScreenSize(Context context) {
        int width;
        int height;
        Point point = new Point();
        Display display = ((DisplayManager) context.getSystemService("display")).getDisplay(Display.DEFAULT_DISPLAY);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        point.x = displayMetrics.widthPixels;
        point.y = displayMetrics.heightPixels;
        int rotation = display.getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            width = point.y;
            height = point.x;
        } else {
            width = point.x;
            height = point.y;
        }
        return width + "x" + height;
    }

    /**
     * When the attribute resolves to a resource id, the colour is loaded from that resource;
     * otherwise the inline data of the TypedValue is used. defaultColor applies only when the
     * attribute cannot be resolved at all.
     */
    public static int getColorOrDefault(Context context, int attr, int defaultColor) {
        TypedValue value = ResourceUtil.resolve(context, attr);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? ResourceUtil.getColor(context, resourceId) : value.data;
        } else {
            color = null;
        }
        return color != null ? color : defaultColor;
    }

    /**
     * A resource reference yields a theme-aware state list, and a non-zero inline colour yields a
     * single-colour list. An inline value of 0, which is fully transparent black, is treated the
     * same as an unresolved attribute and returns null.
     */
    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedValue value = ResourceUtil.resolve(context, attr);
        if (value != null) {
            int resourceId = value.resourceId;
            if (resourceId != 0) {
                return ResourcesCompat.getColorStateList(context.getResources(), resourceId, context.getTheme());
            }
            int data = value.data;
            if (data != 0) {
                return ColorStateList.valueOf(data);
            }
        }
        return null;
    }

    /**
     * Compares only the language part, so any locale whose language matches Locale.CHINA's ("zh")
     * counts, whatever its country.
     */
    public static boolean isChineseLocale() {
        return Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /**
     * Same lookup as resolveColorAttr, with the view's canonical class name passed as the context
     * string to resolveOrThrow.
     */
    public static int getViewColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = ResourceUtil.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        return resourceId != 0 ? ResourceUtil.getColor(context, resourceId) : value.data;
    }

    // A color counts as light when its relative luminance (Y of CIE XYZ) is above 50
    public static boolean isLightColor(int color) {
        // Colour 0 returns false straight away. Alpha is ignored; only the red, green and blue
        // channels enter the luminance. White gives Y = 100 and is light. Mid grey 128 linearises
        // to about 0.216 per channel, which gives Y of about 21.6, so it is not light.
        if (color != 0) {
            // The XYZ scratch array is kept per thread in ColorHelper.tempArray, so repeated calls
            // do not allocate.
            ThreadLocal<double[]> threadLocal = ColorHelper.tempArray;
            double[] xyz = threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // The array is shared through ColorHelper.tempArray, so this check guards against an
            // array of another length having been stored there.
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double sr = red / 255.0d;
            // This is the sRGB inverse transfer curve: values below 0.04045 lie on its linear
            // segment, and values above it follow the 2.4 power curve.
            double linearRed = sr < 0.04045d ? sr / 12.92d : Math.pow((sr + 0.055d) / 1.055d, 2.4d);
            double sg = green / 255.0d;
            double linearGreen = sg < 0.04045d ? sg / 12.92d : Math.pow((sg + 0.055d) / 1.055d, 2.4d);
            double sb = blue / 255.0d;
            double linearBlue = sb < 0.04045d ? sb / 12.92d : Math.pow((sb + 0.055d) / 1.055d, 2.4d);
            xyz[0] = (0.1805d * linearBlue + (0.3576d * linearGreen + 0.4124d * linearRed)) * 100.0d;
            double luminance = xyz[1] = (0.0722d * linearBlue + (0.7152d * linearGreen + 0.2126d * linearRed)) * 100.0d;
            xyz[2] = (linearBlue * 0.9505d + (linearGreen * 0.1192d + linearRed * 0.0193d)) * 100.0d;
            if (luminance / 100.0d > 0.5d) {
                return true;
            }
        }
        return false;
    }

    /**
     * The colour's own alpha is scaled by the alpha factor and the result is composited over
     * background. For example, 0x80FF0000 with factor 0.5 gets alpha round(128 × 0.5) = 64, so
     * about 25% red lies over the background.
     */
    public static int blendColor(int background, float alpha, int color) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha)), background);
    }

    /**
     * Before API 31, EdgeEffect has no stretch distance, so 0 is reported.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * From API 31 the platform reports how much of the pull was consumed. On older versions the
     * pull is applied and the whole deltaDistance is returned as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Builds a VIEW intent for the parsed URI, restricted by the BROWSABLE category to activities
     * that accept links. The result is true only when startActivitySafely did not hit an
     * exception.
     */
    public static boolean openUrl(Context context, String url, boolean newTask) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory("android.intent.category.BROWSABLE");
        if (newTask) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startActivitySafely(context, intent);
    }

    /**
     * Splits input[0, end) into tokens of letters, digits and ':' using findWordBoundary. Each
     * field is taken from the first token that matches its pattern, tried in the order time, day
     * of month, month, year, and a field already set is not tried again. Any field that stays
     * missing or out of range throws IllegalArgumentException("Failed requirement."). The result
     * is in milliseconds in EmptyBytes.timeZone.
     */
    public static long parseDateToMillis(String input, int end) {
        // With skipNonWord false, this returns the index of the first token character, skipping
        // leading delimiters.
        int pos = findWordBoundary(input, 0, end, false);
        Matcher matcher = DatePatterns.TIME_PATTERN.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        while (pos < end) {
            // With skipNonWord true, this returns the first delimiter after pos, or end, so [pos,
            // tokenEnd) is one token; ':' counts as a token character, so "07:28:00" stays whole.
            int tokenEnd = findWordBoundary(input, pos + 1, end, true);
            matcher.region(pos, tokenEnd);
            // The first test that matches wins, so a token that fits the time pattern is never
            // tried as a day, month or year.
            if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else if (month == -1 && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                String lowerCase = matcher.group(1).toLowerCase(Locale.US);
                String monthPattern = DatePatterns.MONTH_PATTERN.pattern();
                month = TextUtil.indexOf(6, monthPattern, lowerCase, false) / 4;
            } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                year = Integer.parseInt(matcher.group(1));
            }
            // Steps over the delimiter that ended the token. If this passes end, findWordBoundary
            // simply returns end and the loop stops.
            tokenEnd++;
            pos = findWordBoundary(input, tokenEnd, end, false);
        }
        // Two-digit years are widened: 70–99 become 1970–1999 and 0–69 become 2000–2069. For
        // example, 99 gives 1999 and 15 gives 2015. A year still at -1 is left alone and then
        // fails the check below.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Rejects a missing year and any year before 1601, including four-digit years such as
        // 1600.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Day of month must lie in 1..31 here. Whether the day exists in that month is left to the
        // non-lenient calendar below.
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // MONTH is 0-based, hence month - 1. Non-lenient mode makes
        // getTimeInMillis throw for impossible dates such as day 31 in a 30-day month, instead of
        // rolling them over.
        Calendar calendar = new GregorianCalendar(EmptyBytes.timeZone);
        calendar.setLenient(false);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Outside a Chinese-language locale, str is returned unchanged. Otherwise " - " and the string
     * TextStyle.nameResIds[index] are appended, so index must lie within that array. For example,
     * "Bold" becomes "Bold - " followed by that string.
     */
    public static String appendLocalizedName(String str, int index) {
        if (!TextImageHelper.isChineseLocale()) {
            return str;
        }
        return str + " - " + App.getContext().getString(TextStyle.nameResIds[index]);
    }

    /**
     * Reads the whole raw resource in 8 KB chunks and decodes it with the platform default
     * charset. An IOException while reading is printed and gives null. Any other throwable is
     * rethrown after the stream is closed, and the stream is closed on every path.
     */
    public static String readRawResourceAsString(int resId) {
        byte[] bytes;
        InputStream openRawResource = App.getContext().getResources().openRawResource(resId);
        if (openRawResource != null) {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = openRawResource.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // Closing happens after the copy loop so the buffer is complete; a failure to
                // close is only printed and does not discard the bytes already read.
                try {
                    openRawResource.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bytes = byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    openRawResource.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                bytes = null;
            } catch (Throwable th) {
                try {
                    openRawResource.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                throw th;
            }
        } else {
            bytes = null;
        }
        if (bytes != null) {
            return new String(bytes);
        }
        return null;
    }

    /**
     * A resource reference wins over inline data. info is handed to resolveOrThrow for its error
     * report when the attribute cannot be resolved.
     */
    public static int resolveColorAttr(int attr, Context context, String info) {
        TypedValue value = ResourceUtil.resolveOrThrow(attr, context, info);
        int resourceId = value.resourceId;
        return resourceId != 0 ? ResourceUtil.getColor(context, resourceId) : value.data;
    }

    /**
     * Scans text[start, end) and returns the first index whose character kind matches the request,
     * or end if there is none. Delimiters are tab and printable ASCII punctuation or space, except
     * ':'. Token characters are letters, digits, ':', other control characters and anything at or
     * above 127. With skipNonWord false the scan stops at the first token character; with true it
     * stops at the first delimiter. For example, in "  Oct 2015" from 0 with false the result is
     * 2, and from 3 with true it is 5.
     */
    public static int findWordBoundary(String text, int start, int end, boolean skipNonWord) {
        while (start < end) {
            char charAt = text.charAt(start);
            // X is true for a delimiter. The scan returns when X equals skipNonWord, which is the
            // comparison of !X with !skipNonWord written out.
            if (((((charAt >= ' ' || charAt == '\t') && charAt < 127) && (('0' > charAt || charAt >= ':') && (('a' > charAt || charAt >= '{') && (('A' > charAt || charAt >= '[') && charAt != ':')))) ? false : true) == (!skipNonWord)) {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Two segment lists are compatible only when both are non-null, have equal length, and every
     * pair at the same index has the same command character and the same number of parameters. Two
     * empty arrays are compatible.
     */
    public static boolean canMorph(PathSegment[] nodesFrom, PathSegment[] nodesTo) {
        if (nodesFrom != null && nodesTo != null) {
            if (nodesFrom.length != nodesTo.length) {
                return false;
            }
            for (int i = 0; i < nodesFrom.length; i++) {
                PathSegment from = nodesFrom[i];
                char type = from.type;
                PathSegment to = nodesTo[i];
                if (type != to.type || from.params.length != to.params.length) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a new array of newLength holding the first min(newLength, source.length) values,
     * with zeros padded when growing. For example, length 10 resized to 4 keeps values 0..3. A
     * negative newLength throws IllegalArgumentException.
     */
    public static float[] resizeFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int min = Math.min(newLength, length);
        float[] result = new float[newLength];
        System.arraycopy(source, 0, result, 0, min);
        return result;
    }

    /**
     * Builds a new array with a new PathSegment for each entry, made by PathSegment's copy
     * constructor, so the returned array never shares element objects with sourceData.
     */
    public static PathSegment[] copyPathData(PathSegment[] sourceData) {
        PathSegment[] pathSegments = new PathSegment[sourceData.length];
        for (int i = 0; i < sourceData.length; i++) {
            pathSegments[i] = new PathSegment(sourceData[i]);
        }
        return pathSegments;
    }

    /**
     * Cuts path data at command letters into PathSegments, each with its command character and its
     * parsed numbers. For example, "M10,20L30-5z" gives M(10, 20), L(30, -5) and z(). 'z' and 'Z'
     * always get an empty parameter array. A malformed number throws RuntimeException naming the
     * segment that failed.
     */
    public static PathSegment[] parsePathData(String pathData) {
        ArrayList<PathSegment> list = new ArrayList<>();
        int end = 1;
        int start = 0;
        // end starts at 1 because index 0 is the first command letter, which belongs to the
        // current segment.
        for (; end < pathData.length(); end++) {
            // Advance to the next command letter; 'e'/'E' belong to exponents
            for (; end < pathData.length(); end++) {
                char charAt = pathData.charAt(end);
                // (c - 'Z') × (c - 'A') is at most zero only when c lies between 'A' and 'Z'
                // inclusive, and the same holds for the lower-case pair.
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e'
                        && charAt != 'E') {
                    break;
                }
            }
            String segment = pathData.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // Sized by the segment's character count, which bounds how many numbers it
                        // can hold; resizeFloatArray trims it to count afterwards.
                        float[] results = new float[segment.length()];
                        int length = segment.length();
                        int startPosition = 1;
                        int count = 0;
                        // Each pass reads one number starting at startPosition. Index 0 is skipped
                        // because it is the command letter.
                        while (startPosition < length) {
                            int current = startPosition;
                            boolean previousIsExponent = false;
                            boolean seenDot = false;
                            boolean foundEnd = false;
                            boolean endsWithNegativeOrDot = false;
                            for (; current < segment.length(); current++) {
                                char charAt = segment.charAt(current);
                                if (charAt != ' ') {
                                    if (charAt != 'E' && charAt != 'e') {
                                        switch (charAt) {
                                            case ',':
                                                previousIsExponent = false;
                                                foundEnd = true;
                                                break;
                                            case '-':
                                                // A '-' ends the current number unless it is the
                                                // first character of that number or follows an
                                                // exponent marker. So "30-5" splits into 30 and -5,
                                                // while "1e-3" stays one number.
                                                if (current != startPosition && !previousIsExponent) {
                                                    previousIsExponent = false;
                                                    foundEnd = true;
                                                    endsWithNegativeOrDot = true;
                                                    break;
                                                }
                                                previousIsExponent = false;
                                                break;
                                            case '.':
                                                // A second '.' starts a new number, so "0.5.5" reads
                                                // as 0.5 and .5.
                                                if (!seenDot) {
                                                    previousIsExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                previousIsExponent = false;
                                                foundEnd = true;
                                                endsWithNegativeOrDot = true;
                                                break;
                                            default:
                                                previousIsExponent = false;
                                                break;
                                        }
                                    } else {
                                        previousIsExponent = true;
                                    }
                                } else {
                                    previousIsExponent = false;
                                    foundEnd = true;
                                }
                                if (foundEnd) {
                                    break;
                                }
                            }
                            // Consecutive separators such as ", " leave startPosition equal to
                            // current, so no empty string is passed to parseFloat.
                            if (startPosition < current) {
                                results[count] = Float.parseFloat(segment.substring(startPosition, current));
                                count++;
                            }
                            // A '-' or '.' that ended the previous number also begins the next
                            // one, so the next pass starts on it instead of after it.
                            if (endsWithNegativeOrDot) {
                                startPosition = current;
                            } else {
                                startPosition = current + 1;
                            }
                        }
                        values = resizeFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(Strings.concat("error in parsing \"", segment, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char type = segment.charAt(0);
                list.add(new PathSegment(type, values));
            }
            start = end;
        }
        // A final lone command letter, such as a closing 'z', is never emitted by the loop,
        // because the loop exits once end reaches the length. It is added here when exactly one
        // character remains after start.
        if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] values = new float[0];
            list.add(new PathSegment(type, values));
        }
        return list.toArray(new PathSegment[0]);
    }

    /**
     * Parse errors from parsePathData propagate with their segment message. Only failures while
     * building the Path are rewrapped with the full path string.
     */
    public static Path parsePath(String pathData) {
        Path path = new Path();
        PathSegment[] pathSegments = parsePathData(pathData);
        try {
            PathSegment.toPath(pathSegments, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(pathData), e);
        }
    }

    /**
     * Any exception from startActivity is reported and turned into a false result. The exception's
     * localized message is sent to Toaster.handler as message 1 with arg1 0 and arg2 1, for that
     * handler to present.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogConfig.report();
            String localizedMessage = e.getLocalizedMessage();
            Handler handler = Toaster.handler;
            Message obtainMessage = handler.obtainMessage(1, 0, 1, localizedMessage);
            handler.sendMessage(obtainMessage);
            return false;
        }
    }

    /**
     * Wraps the resource id in a ResourceSource and hands it, with the shared logger, to a new
     * ImageRequest.
     */
    public static ImageRequest createRequest(int resId, Callback callback) {
        ResourceSource resourceSource = new ResourceSource(resId);
        return new ImageRequest(resourceSource, callback, logger, 14, false);
    }

    /**
     * Builds a gradient running from y = 0 to y = length, then rotates it about the origin by
     * angle degrees. MIRROR reflects the colours beyond length instead of clamping them. With
     * angle 90, (0, length) maps to (-length, 0), so the colours change along the x axis.
     */
    public static LinearGradient createGradientShader(float length, int[] colors, int angle) {
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, length, colors, null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        gradient.setLocalMatrix(matrix);
        return gradient;
    }

    // Width 1 forces one character per line, giving a vertical column of text
    public static StaticLayout createColumnLayout(String text, TextPaint paint, TextStyle textStyle) {
        // Both branches build the same configuration: one-pixel width, centred alignment,
        // include-padding, a 1.0 spacing multiplier and the style's extra line spacing.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            StaticLayout.Builder builder = StaticLayoutBuilders.obtainColumn(text, text.length(), paint);
            Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
            // The calls are chained in order: centre alignment, include padding, then the style's
            // extra spacing.
            StaticLayout.Builder columnBuilder = StaticLayoutBuilders.lineSpacing(StaticLayoutBuilders.includePadding(StaticLayoutBuilders.alignCenter(builder)), textStyle.lineSpacingExtra());
            if (sdkInt >= 28) {
                Api28Helper.applyColumnOptions(columnBuilder);
            }
            return columnBuilder.build();
        }
        return new StaticLayout(text, paint, 1, Layout.Alignment.ALIGN_CENTER, 1.0F, textStyle.lineSpacingExtra(), true);
    }

    /**
     * Returns a Pair of the rendered Bitmap and a Boolean that is false only when non-empty text
     * is taller than a fixed-size canvas. The TextPaint is shared by background, text, underline
     * and noise, and is repeatedly reconfigured along the way, so the order of drawing steps
     * matters.
     */
    public static Pair renderText(String text, TextStyle textStyle) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(DimenUtil.spToPx(textStyle.textSize));
        textPaint.setLetterSpacing(textStyle.letterSpacing);
        // The style's paint flags are ORed in, so anti-aliasing and dithering stay on whatever the
        // style adds.
        textPaint.setFlags(textPaint.getFlags() | textStyle.paintFlags);
        Typeface typeface = Typeface.create(textStyle.font.getTypeface(), textStyle.typefaceStyle);
        textPaint.setTypeface(typeface);
        int styleWidth = textStyle.canvasWidth;
        Padding[] paddings = PaddingTable.paddings;
        Padding padding = paddings[textStyle.borderStyle];
        int contentWidth = styleWidth - padding.left - padding.right;
        int layoutWidth = Math.max(contentWidth, 1);
        int sdkInt = Build.VERSION.SDK_INT;
        Layout layout;
        if (sdkInt >= 23) {
            StaticLayout.Builder builder = StaticLayoutBuilders.lineSpacing(StaticLayoutBuilders.simpleBreaks(StaticLayoutBuilders.includePadding(StaticLayoutBuilders.obtain(text, text.length(), textPaint, layoutWidth).setAlignment(TextStyle.alignments[textStyle.horizontalAlign]))), textStyle.lineSpacingExtra());
            if (sdkInt >= 28) {
                Api28Helper.applyWrapOptions(builder);
            }
            if (sdkInt >= 26) {
                VibrationCompat.setJustification(builder);
            }
            layout = builder.build();
        } else {
            layout = new StaticLayout(text, textPaint, layoutWidth, TextStyle.alignments[textStyle.horizontalAlign], 1.0F, textStyle.lineSpacingExtra(), true);
        }
        int width = layout.getWidth();
        int height = layout.getHeight();
        int bitmapWidth;
        int bitmapHeight;
        // sizeId 0 means auto height: top padding plus layout height plus bottom padding. Any
        // other sizeId uses the style's fixed canvas size.
        if (textStyle.sizeId == 0) {
            bitmapWidth = textStyle.canvasWidth;
            Padding sizePadding = paddings[textStyle.borderStyle];
            int top = sizePadding.top + height;
            bitmapHeight = sizePadding.bottom + top;
        } else {
            bitmapWidth = textStyle.canvasWidth;
            bitmapHeight = textStyle.canvasHeight;
        }
        // RGB_565 has no alpha channel, so the background must cover every pixel.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // A background image is tiled through the text paint's shader, and the shader is cleared
        // straight after so the text is not drawn with it.
        if (textStyle.backgroundResId != 0) {
            Bitmap decodeResource = BitmapFactory.decodeResource(App.getContext().getResources(), textStyle.backgroundResId);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            textPaint.setShader(new BitmapShader(decodeResource, tileMode, tileMode));
            canvas.drawRect(0.0f, 0.0f, bitmapWidth, bitmapHeight, textPaint);
            textPaint.setShader(null);
        } else {
            canvas.drawColor(textStyle.backgroundColor);
        }
        // The watermark is drawn before the decoration and the text, so both cover it.
        if (!TextUtils.isEmpty(textStyle.watermark.text)) {
            drawWatermark(textStyle.watermark, canvas, new TextPaint(), bitmap.getWidth(), bitmap.getHeight(), new Rect());
        }
        drawDecoration(textStyle, typeface, width, bitmapWidth, bitmapHeight, canvas);
        // The layout is centred horizontally in the bitmap. For example, canvas 1080 with 48 px
        // padding on each side gives layout width 984 and offsetX 48.
        float offsetX = (bitmapWidth - width) / 2.0F;
        // In auto mode the text starts below the top padding. In fixed mode the leftover height is
        // split by verticalBias: height 1000, layout 400 and bias 0.5 give 300. A layout taller
        // than the bitmap gets a negative offset.
        float offsetY = textStyle.sizeId == 0 ? paddings[textStyle.borderStyle].top : (bitmapHeight - height) * textStyle.verticalBias;
        int[] gradientColors = textStyle.gradientColors;
        // The gradient spans the layout's width, so it follows the text block rather than the
        // whole bitmap.
        if (gradientColors != null) {
            textPaint.setShader(createGradientShader(width, gradientColors, textStyle.gradientAngle));
        } else {
            textPaint.setColor(textStyle.textColor);
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        layout.draw(canvas);
        if (text.length() > 0 && textStyle.underline) {
            // Relay type 20 takes drawUnderline's default branch, which treats the target as a
            // StaticLayout.
            drawUnderline(textStyle.canvasWidth, textStyle, textPaint, canvas, new Rect(), new Relay(20, layout));
        }
        canvas.restore();
        if (text.length() > 0) {
            drawNoise(textStyle, canvas, textPaint, bitmapWidth, bitmapHeight);
        }
        // In auto mode the bitmap height already includes the layout height. With a fixed canvas
        // of 500 px and a 620 px layout the result is false, and empty text always counts as
        // fitting.
        boolean fits = bitmapHeight < height && !text.isEmpty() ? false : true;
        return new Pair<>(bitmap, fits);
    }

    /**
     * Lays out each newline-separated line as a one-character-wide column. Column width is the
     * width of an ideographic space plus an 8 dp gap, and the bitmap is sized from the column
     * count and the tallest column. Returns the same Pair shape as renderText.
     */
    public static Pair renderVerticalText(String text, TextStyle textStyle) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(DimenUtil.spToPx(textStyle.textSize));
        textPaint.setLetterSpacing(textStyle.letterSpacing);
        textPaint.setFlags(textPaint.getFlags() | textStyle.paintFlags);
        Typeface typeface = Typeface.create(textStyle.font.getTypeface(), textStyle.typefaceStyle);
        textPaint.setTypeface(typeface);
        int columnGap = DimenUtil.dpToPx(8.0F);
        float columnWidth = textPaint.measureText("\u3000") + columnGap;
        // String.split drops trailing empty strings, so "a\n\n" yields one column. Empty text
        // yields one empty column.
        String[] lines = text.split("\n");
        int maxHeight = 0;
        for (String line : lines) {
            maxHeight = Math.max(maxHeight, createColumnLayout(line, textPaint, textStyle).getHeight());
        }
        float columnsWidth = lines.length * columnWidth;
        // Columns are separated by letterSpacing as extra pixels. For example, 3 lines with 50 px
        // columns and spacing 0 give 150.
        int contentWidth = (int) (textStyle.letterSpacing * (lines.length - 1) + columnsWidth);
        Padding[] paddings = PaddingTable.paddings;
        Padding padding = paddings[textStyle.borderStyle];
        int totalWidth = padding.left + contentWidth + padding.right;
        int top = padding.top + maxHeight;
        int totalHeight = padding.bottom + top;
        boolean fits;
        int bitmapWidth;
        int bitmapHeight;
        // Auto mode widens the bitmap to at least the screen width and always fits. Fixed mode
        // fits only when both the padded width and the padded height fit the canvas.
        if (textStyle.sizeId == 0) {
            bitmapWidth = Math.max(totalWidth, App.getScreenWidth());
            bitmapHeight = totalHeight;
            fits = true;
        } else {
            bitmapWidth = textStyle.canvasWidth;
            bitmapHeight = textStyle.canvasHeight;
            fits = totalWidth <= bitmapWidth && totalHeight <= bitmapHeight;
        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        if (textStyle.backgroundResId != 0) {
            Bitmap decodeResource = BitmapFactory.decodeResource(App.getContext().getResources(), textStyle.backgroundResId);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            textPaint.setShader(new BitmapShader(decodeResource, tileMode, tileMode));
            canvas.drawRect(0.0F, 0.0F, bitmapWidth, bitmapHeight, textPaint);
            textPaint.setShader(null);
        } else {
            canvas.drawColor(textStyle.backgroundColor);
        }
        if (!TextUtils.isEmpty(textStyle.watermark.text)) {
            drawWatermark(textStyle.watermark, canvas, new TextPaint(), bitmap.getWidth(), bitmap.getHeight(), new Rect());
        }
        // textDirection 2 places columns left to right; every other value places them right to
        // left.
        boolean leftToRight = textStyle.textDirection == 2;
        int alignment = textStyle.horizontalAlign;
        float startX;
        // Alignment 0 uses the start-side padding, 1 centres, and any other value uses the
        // end-side padding. Both branches of the centred case equal (bitmapWidth - contentWidth) /
        // 2: for example, 1080 and 300 give 390.
        if (alignment == 0) {
            startX = leftToRight ? (float) paddings[textStyle.borderStyle].left : bitmapWidth - paddings[textStyle.borderStyle].right - contentWidth;
        } else if (alignment == 1) {
            startX = (contentWidth <= bitmapWidth ? bitmapWidth - contentWidth : -(contentWidth - bitmapWidth)) / 2.0F;
        } else {
            startX = leftToRight ? bitmapWidth - paddings[textStyle.borderStyle].right - contentWidth : paddings[textStyle.borderStyle].left;
        }
        // Auto mode starts below the top padding. A fixed canvas tall enough uses verticalBias on
        // the spare height, and a taller column block is centred with a negative offset.
        float startY = textStyle.sizeId == 0 ? paddings[textStyle.borderStyle].top : maxHeight <= bitmapHeight ? (bitmapHeight - maxHeight) * textStyle.verticalBias : -(maxHeight - bitmapHeight) / 2.0F;
        drawDecoration(textStyle, typeface, contentWidth, bitmapWidth, bitmapHeight, canvas);
        int[] gradientColors = textStyle.gradientColors;
        int[] colors;
        if (gradientColors != null) {
            Matrix matrix = new Matrix();
            colors = gradientColors;
            // The gradient runs along the full padded height and is rotated by |gradientAngle -
            // 90| mod 360 about the centre of the first column. For example, angle 0 gives 90, and
            // angle 90 gives 0.
            Shader shader = new LinearGradient(0.0F, 0.0F, 0.0F, totalHeight, colors, null, Shader.TileMode.MIRROR);
            matrix.setRotate(Math.abs(textStyle.gradientAngle - 90) % 360, columnWidth / 2.0F, maxHeight / 2.0F);
            shader.setLocalMatrix(matrix);
            textPaint.setShader(shader);
        } else {
            colors = gradientColors;
            textPaint.setColor(textStyle.textColor);
        }
        // The stroke settings are applied once here and reused by every column's underline in the
        // loop below.
        if (textStyle.underline) {
            textPaint.setStrokeWidth(textStyle.underlineWidth);
            textPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        float halfColumn = columnWidth / 2.0F;
        // Right-to-left columns are placed from the right edge by mirroring startX. For example,
        // bitmapWidth 1080, startX 390 and half column 25 give 665 for the first column.
        float columnX = leftToRight ? startX + halfColumn : bitmapWidth - startX - halfColumn;
        for (String line : lines) {
            canvas.save();
            canvas.translate(columnX, startY);
            createColumnLayout(line, textPaint, textStyle).draw(canvas);
            if (textStyle.underline) {
                // The underline sits half a column to the right of the column centre for
                // left-to-right text, or half a column to the left for right-to-left text, and
                // spans the tallest column's height.
                float lineX = leftToRight ? halfColumn : columnWidth / -2.0F;
                canvas.drawLine(lineX, 0.0F, lineX, maxHeight, textPaint);
            }
            canvas.restore();
            // Each column advances by its width plus letterSpacing, toward the right or the left
            // depending on direction.
            if (leftToRight) {
                columnX = columnWidth + textStyle.letterSpacing + columnX;
            } else {
                columnX -= columnWidth + textStyle.letterSpacing;
            }
        }
        if (colors != null) {
            textPaint.setShader(createGradientShader(totalWidth, colors, textStyle.gradientAngle));
        } else {
            textPaint.setColor(textStyle.textColor);
        }
        if (text.length() > 0) {
            drawNoise(textStyle, canvas, textPaint, bitmapWidth, bitmapHeight);
        }
        // Empty text always counts as fitting.
        return new Pair<>(bitmap, fits || text.isEmpty());
    }

    /**
     * Does nothing when the device reports no vibrator. API 26 and later use the effect from
     * VibrationCompat; older versions vibrate for 10 ms. Any exception, such as a
     * SecurityException when the VIBRATE permission is missing, is reported and swallowed.
     */
    public static void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) App.getContext().getSystemService("vibrator");
        }
        Vibrator vibrator2 = vibrator;
        if (vibrator2 == null || !vibrator2.hasVibrator()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator2.vibrate(VibrationCompat.createEffect());
            } else {
                vibrator2.vibrate(10L);
            }
        } catch (Exception e) {
            LogConfig.report();
        }
    }

    /**
     * Draws two kinds of random marks in the text colour or gradient: dots when
     * noise.shadowEnabled is set and short lines when noise.underline is set. The paint is reset
     * first, so the caller's text settings are lost. Drawing lines needs width of at least 2 and
     * height of at least 1, because Random.nextInt rejects a bound of zero or less.
     */
    public static void drawNoise(TextStyle textStyle, Canvas canvas, TextPaint paint, int width, int height) {
        StyleSettings noise = textStyle.noiseConfig;
        if (noise.shadowEnabled || noise.underline) {
            Random random = TextImageHelper.random;
            if (random == null) {
                random = new Random();
                TextImageHelper.random = random;
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(noise.fontSize);
            paint.setStyle(Paint.Style.FILL);
            int[] gradientColors = textStyle.gradientColors;
            if (gradientColors != null) {
                paint.setShader(createGradientShader(width, gradientColors, textStyle.gradientAngle));
            } else {
                paint.setColor(textStyle.textColor);
            }
            if (noise.shadowEnabled) {
                // The dot count scales with bitmap height, text size and shadowDy. For example,
                // 1000 × 20 × 0.01 gives 200 dots, each the size of the stroke width.
                int count = (int) (height * textStyle.textSize * noise.shadowDy);
                for (int i = 0; i < count; i++) {
                    canvas.drawPoint(random.nextInt(width), random.nextInt(height), paint);
                }
            }
            if (noise.underline) {
                paint.setStrokeWidth(noise.shadowDx);
                // The line count is height × noise.alpha, and each line uses shadowDx as its
                // stroke width.
                int count = (int) (height * noise.alpha);
                for (int i = 0; i < count; i++) {
                    int startX = random.nextInt(width);
                    int startY = random.nextInt(height);
                    int halfWidth = width / 2;
                    // The horizontal offset starts at -r1 and moves up by a random amount in [0,
                    // r1 + r2], so it ends in [-r1, r2] with both values below width / 2. For
                    // example, width 400, r1 50 and r2 120 give an offset in [-50, 120].
                    int offsetX = -random.nextInt(halfWidth);
                    int rangeX = random.nextInt(halfWidth) - offsetX;
                    if (rangeX != 0) {
                        Random nextRandom = TextImageHelper.random;
                        if (nextRandom == null) {
                            nextRandom = new Random();
                            TextImageHelper.random = nextRandom;
                        }
                        rangeX++;
                        offsetX += nextRandom.nextInt(rangeX);
                    }
                    int endX = offsetX + startX;
                    // The vertical offset uses the same scheme, also bounded by half the width
                    // rather than the height.
                    int offsetY = -random.nextInt(halfWidth);
                    int rangeY = random.nextInt(halfWidth) - offsetY;
                    if (rangeY != 0) {
                        Random nextRandom = TextImageHelper.random;
                        if (nextRandom == null) {
                            nextRandom = new Random();
                            TextImageHelper.random = nextRandom;
                        }
                        rangeY++;
                        offsetY += nextRandom.nextInt(rangeY);
                    }
                    canvas.drawLine(startX, startY, endX, offsetY + startY, paint);
                }
            }
        }
    }

    /**
     * borderStyle selects the decoration: 1 draws three circular buttons, 2 draws triangle, circle
     * and square buttons, 3 draws quote marks and 4 draws a notched frame. Types 1, 2 and 4 also
     * draw the logo text, and types 1 and 2 add the logo line. Nothing is drawn for 0, for any
     * other value, or when the style's top plus bottom padding exceeds the bitmap height.
     * contentWidth only sizes type 4's gradient.
     */
    public static void drawDecoration(TextStyle textStyle, Typeface typeface, int contentWidth, int width, int height, Canvas canvas) {
        int decoration = textStyle.borderStyle;
        if (decoration != 0) {
            Padding padding = PaddingTable.paddings[decoration];
            int top = padding.top;
            if (padding.bottom + top <= height) {
                int[] colors = textStyle.gradientColors;
                TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                Paint.Style stroke = Paint.Style.STROKE;
                paint.setStyle(stroke);
                paint.setStrokeCap(Paint.Cap.ROUND);
                int type = textStyle.borderStyle;
                int index = 0;
                // The circles share the vertical centre offset and step right by diameter plus
                // spacing. For example, offset 40, radius 12 and spacing 8 give centres at x = 40,
                // 72 and 104.
                if (type == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    WindowButton[] buttons = WindowButton.buttons;
                    int centerX = WindowButton.offset;
                    for (; index < 3; index++) {
                        WindowButton button = buttons[index];
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(button.fillColor);
                        float cx = centerX;
                        float cy = WindowButton.offset;
                        int radius = WindowButton.radius;
                        float circleRadius = radius;
                        canvas.drawCircle(cx, cy, circleRadius, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(button.strokeColor);
                        paint.setStrokeWidth(WindowButton.strokeWidth);
                        canvas.drawCircle(cx, cy, circleRadius, paint);
                        centerX += radius * 2 + WindowButton.spacing;
                    }
                    drawLogoLine(textStyle, width, height, canvas, colors, paint);
                    drawLogo(textStyle, typeface, width, height, canvas, colors, paint);
                    return;
                }
                if (type == 4) {
                    // Rectangular frame with notched corners
                    float left = FrameBorder.left;
                    int topInset = FrameBorder.top;
                    float frameTop = topInset;
                    float right = width - FrameBorder.right;
                    // The frame's bottom edge sits FrameBorder.bottom plus FrameBorder.top above
                    // the bitmap's bottom.
                    float bottom = height - FrameBorder.bottom - topInset;
                    Path path = new Path();
                    // The outline runs clockwise and cuts a notch one corner size deep at each
                    // corner, with segments 2 × corner long on either side of it.
                    path.moveTo(left, frameTop);
                    float corner = FrameBorder.cornerSize;
                    float left1 = left + corner;
                    path.lineTo(left1, frameTop);
                    path.lineTo(left1, frameTop);
                    float twoCorners = 2.0F * corner;
                    float top2 = twoCorners + frameTop;
                    path.lineTo(left1, top2);
                    path.lineTo(left, top2);
                    float bottom2 = bottom - twoCorners;
                    path.lineTo(left, bottom2);
                    path.lineTo(left1, bottom2);
                    path.lineTo(left1, bottom);
                    path.lineTo(left, bottom);
                    float bottom1 = bottom - corner;
                    path.lineTo(left, bottom1);
                    float left2 = twoCorners + left;
                    path.lineTo(left2, bottom1);
                    path.lineTo(left2, bottom);
                    float right2 = right - twoCorners;
                    path.lineTo(right2, bottom);
                    path.lineTo(right2, bottom1);
                    path.lineTo(right, bottom1);
                    path.lineTo(right, bottom);
                    float right1 = right - corner;
                    path.lineTo(right1, bottom);
                    path.lineTo(right1, bottom2);
                    path.lineTo(right, bottom2);
                    path.lineTo(right, top2);
                    path.lineTo(right1, top2);
                    path.lineTo(right1, frameTop);
                    path.lineTo(right, frameTop);
                    float top1 = corner + frameTop;
                    path.lineTo(right, top1);
                    path.lineTo(right2, top1);
                    path.lineTo(right2, frameTop);
                    path.lineTo(left2, frameTop);
                    path.lineTo(left2, top1);
                    path.lineTo(left, top1);
                    path.close();
                    paint.setStrokeWidth(FrameBorder.strokeWidth);
                    paint.setStyle(stroke);
                    if (colors != null) {
                        paint.setShader(createGradientShader(contentWidth, colors, textStyle.gradientAngle));
                    } else {
                        paint.setColor(textStyle.textColor);
                    }
                    // setColor also sets alpha, so the reduced opacity of 178/255 (about 70%) must
                    // be applied after the colour.
                    paint.setAlpha(178);
                    canvas.drawPath(path, paint);
                    drawLogo(textStyle, typeface, width, height, canvas, colors, paint);
                    return;
                }
                if (type == 2) {
                    // Triangle, circle and square buttons
                    WindowButton[] buttons = WindowButton.buttons;
                    // Each shape fills the box the matching type-1 circle would occupy. The
                    // triangle has its apex at (offset, offset - radius) and its base on y =
                    // offset + radius. The circle is centred at offset + diameter + spacing, and
                    // the square's left edge is offset + 3 × radius + 2 × spacing.
                    WindowButton first = buttons[0];
                    Path path = new Path();
                    int offset = WindowButton.offset;
                    int radius = WindowButton.radius;
                    int topEdge = offset - radius;
                    float shapeTop = topEdge;
                    float shapeBottom = offset + radius;
                    float center = offset;
                    path.moveTo(center, shapeTop);
                    path.lineTo(shapeBottom, shapeBottom);
                    path.lineTo(shapeTop, shapeBottom);
                    path.close();
                    Paint.Style fill = Paint.Style.FILL;
                    paint.setStyle(fill);
                    paint.setColor(first.fillColor);
                    canvas.drawPath(path, paint);
                    paint.setColor(first.strokeColor);
                    paint.setStyle(stroke);
                    float strokeWidth = WindowButton.strokeWidth;
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, paint);
                    WindowButton second = buttons[1];
                    int diameter = radius * 2;
                    int spacing = WindowButton.spacing;
                    paint.setColor(second.fillColor);
                    paint.setStyle(fill);
                    float circleX = diameter + offset + spacing;
                    float circleRadius = radius;
                    canvas.drawCircle(circleX, center, circleRadius, paint);
                    paint.setStyle(stroke);
                    paint.setColor(second.strokeColor);
                    canvas.drawCircle(circleX, center, circleRadius, paint);
                    WindowButton third = buttons[2];
                    paint.setStyle(fill);
                    paint.setColor(third.fillColor);
                    int squareLeft = spacing * 2 + (radius * 3 + offset);
                    float rectLeft = squareLeft;
                    float rectBottom = diameter + topEdge;
                    float rectRight = diameter + squareLeft;
                    canvas.drawRect(rectLeft, shapeTop, rectRight, rectBottom, paint);
                    paint.setStyle(stroke);
                    paint.setColor(third.strokeColor);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawRect(rectLeft, shapeTop, rectRight, rectBottom, paint);
                    drawLogoLine(textStyle, width, height, canvas, colors, paint);
                    drawLogo(textStyle, typeface, width, height, canvas, colors, paint);
                    return;
                }
                if (type == 3) {
                    // Quote marks in the top-left corner, mirrored in the bottom-right corner
                    Path path = new Path();
                    path.moveTo(DimenUtil.dpToPx(6.0F), 0.0F);
                    path.lineTo(DimenUtil.dpToPx(15.0F), 0.0F);
                    path.lineTo(DimenUtil.dpToPx(9.0F), DimenUtil.dpToPx(12.0F));
                    path.lineTo(DimenUtil.dpToPx(18.0F), DimenUtil.dpToPx(12.0F));
                    path.lineTo(DimenUtil.dpToPx(18.0F), DimenUtil.dpToPx(30.0F));
                    path.lineTo(0.0F, DimenUtil.dpToPx(30.0F));
                    path.lineTo(0.0F, DimenUtil.dpToPx(12.0F));
                    path.close();
                    if (colors != null) {
                        // With a gradient, the quote marks use a single colour picked by
                        // gradientAngle / 45 modulo the colour count. For example, angle 135 with
                        // 2 colours gives index 1.
                        paint.setColor(colors[textStyle.gradientAngle / 45 % colors.length]);
                    } else {
                        paint.setColor(textStyle.textColor);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    canvas.save();
                    float offsetX = QuoteMark.offsetX;
                    float offsetY = QuoteMark.offsetY;
                    canvas.translate(offsetX, offsetY);
                    canvas.drawPath(path, paint);
                    // The second mark sits one mark width plus spacing to the right of the first.
                    float step = QuoteMark.spacing + QuoteMark.markWidth;
                    canvas.translate(step, 0.0F);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                    canvas.save();
                    // Rotating 180° about the bitmap centre and repeating the same translations
                    // puts the second pair, upside down, in the opposite corner.
                    canvas.rotate(180.0F, width / 2.0F, height / 2.0F);
                    canvas.translate(offsetX, offsetY);
                    canvas.drawPath(path, paint);
                    canvas.translate(step, 0.0F);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Draws one line per text line, 4 dp below each baseline and spanning that line's bounds from
     * rect.left to rect.right. relay.type 7 reads lines from a LinedView; any other type treats
     * the target as a StaticLayout. The paint is reset first, so the caller's text settings do not
     * carry over. The coordinates are those of the layout, so callers translate the canvas first.
     */
    public static void drawUnderline(int width, TextStyle textStyle, TextPaint paint, Canvas canvas, Rect rect, Relay relay) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(textStyle.underlineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int[] gradientColors = textStyle.gradientColors;
        if (gradientColors != null) {
            paint.setShader(createGradientShader(width, gradientColors, textStyle.gradientAngle));
        } else {
            paint.setColor(textStyle.textColor);
        }
        int line = 0;
        // The line count is read again each pass, so the loop ends as soon as line reaches it; an
        // empty target draws nothing.
        while (true) {
            int lineCount;
            switch (relay.type) {
                case 7:
                    lineCount = ((LinedView) relay.target).getLineCount();
                    break;
                default:
                    lineCount = ((StaticLayout) relay.target).getLineCount();
                    break;
            }
            if (line >= lineCount) {
                return;
            }
            int baseline;
            switch (relay.type) {
                case 7:
                    baseline = ((LinedView) relay.target).getLineBounds(line, rect);
                    break;
                default:
                    baseline = ((StaticLayout) relay.target).getLineBounds(line, rect);
                    break;
            }
            int lineY = DimenUtil.dpToPx(4.0F) + baseline;
            float left = rect.left;
            float y = lineY;
            canvas.drawLine(left, y, rect.right, y, paint);
            line++;
        }
    }

    /**
     * Draws the logo title built from the app name, centred horizontally and vertically centred on
     * y = height - bottomMargin / 2. The baseline is centre + (descent - ascent) / 2 - descent.
     * For example, ascent -30 and descent 10 put the baseline 10 px below the centre, so the glyph
     * box spans 20 px above and below it.
     */
    public static void drawLogo(TextStyle textStyle, Typeface typeface, int width, int height, Canvas canvas, int[] colors, TextPaint paint) {
        String title = App.getContext().getString(R.string.text_logo_title, App.getContext().getString(R.string.app_name));
        paint.setTextSize(LogoStyle.textSize);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        float measureText = paint.measureText(title);
        if (colors != null) {
            // The gradient spans only the title's measured width.
            paint.setShader(createGradientShader(measureText, colors, textStyle.gradientAngle));
        } else {
            paint.setColor(textStyle.textColor);
        }
        paint.setAlpha(178);
        float centerY = height - LogoStyle.bottomMargin / 2.0F;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float descent = fontMetrics.descent;
        canvas.drawText(title, (width - measureText) / 2.0F, (descent - fontMetrics.ascent) / 2.0F - descent + centerY, paint);
    }

    // Tiles the watermark text diagonally across the whole canvas
    public static void drawWatermark(WatermarkConfig watermark, Canvas canvas, TextPaint paint, int width, int height, Rect rect) {
        // Because the canvas is rotated by -45°, rows are drawn over a range larger than the
        // bitmap: x from -maxY to maxX and y from 0 to maxY. With width and height 1000, both
        // limits are 1370. Odd rows are shifted by one text width to stagger the tiles.
        float widthF = width;
        float maxX = widthF * 1.37F;
        float maxY = Math.max(height * 1.37F, widthF);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(watermark.color);
        // setAlpha must follow setColor, because setColor would replace the watermark alpha.
        paint.setAlpha(watermark.alpha);
        paint.setTextSize(DimenUtil.spToPx(watermark.textSize));
        canvas.save();
        canvas.rotate(-45.0F);
        String text = watermark.text;
        int length = text.length();
        int y = 0;
        paint.getTextBounds(text, 0, length, rect);
        int textWidth = rect.width();
        int textHeight = rect.height();
        float stepX = DimenUtil.dpToPx(watermark.horizontalSpacing) + textWidth;
        float stepY = DimenUtil.dpToPx(watermark.verticalSpacing) + textHeight;
        int row = 0;
        while (true) {
            float rowY = y;
            if (!(rowY <= maxY)) {
                break;
            }
            int nextRow = row + 1;
            for (float x = -1.0F * maxY + row % 2 * textWidth; x <= maxX; x += stepX) {
                canvas.drawText(text, x, rowY, paint);
            }
            // y is truncated to int after each row, so a step below 1 px would leave it unchanged;
            // the loop relies on text height plus spacing being at least 1 px.
            y = (int) (rowY + stepY);
            row = nextRow;
        }
        canvas.restore();
    }

    public static void drawLogoLine(TextStyle textStyle, int width, int height, Canvas canvas, int[] colors, TextPaint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(LogoStyle.lineWidth);
        float widthF = width;
        float lineLength = 0.618F * widthF;
        float startX = (widthF - lineLength) / 2.0F;
        float endX = startX + lineLength;
        int lineY = height - LogoStyle.bottomMargin;
        if (colors != null) {
            paint.setShader(createGradientShader(lineLength, colors, textStyle.gradientAngle));
        } else {
            paint.setColor(textStyle.textColor);
        }
        paint.setAlpha(153);
        float y = lineY;
        canvas.drawLine(startX, y, endX, y, paint);
    }

    /**
     * Rounds to a whole number using half-up rounding and the default locale's digits. For
     * example, 12.6 gives "13".
     */
    public static String formatFloat(float value) {
        return String.format(Locale.getDefault(), "%.0f", Float.valueOf(value));
    }

    /**
     * Returns the cached value under "download_font_list". An expiresAt of -1 never expires. An
     * entry past its expiry time is removed and null is returned, as for a missing entry.
     */
    public static Object getCachedFontList() {
        MemoryCache cache = getMemoryCache();
        CacheEntry entry = (CacheEntry) cache.store.get("download_font_list");
        if (entry == null) {
            return null;
        }
        long expiresAt = entry.expiresAt;
        if (expiresAt != -1L && expiresAt < System.currentTimeMillis()) {
            cache.store.remove("download_font_list");
            return null;
        }
        return entry.value;
    }

    /**
     * Uses the multiplication sign (×), for example "1080×1920", unlike the plain "x" in
     * getScreenSize.
     */
    public static String formatSize(int width, int height) {
        return width + "\u00d7" + height;
    }

    /**
     * Returns the one MemoryCache registered under key "256", backed by an LruStore of capacity
     * 256. A miss is rechecked while holding the lock on MemoryCache.class before creating, so a
     * caller arriving second reuses the instance the first one put in the map.
     */
    public static MemoryCache getMemoryCache() {
        String key = String.valueOf(256);
        HashMap instances = MemoryCache.instances;
        MemoryCache cache = (MemoryCache) instances.get(key);
        if (cache == null) {
            MemoryCache created;
            synchronized (MemoryCache.class) {
                created = (MemoryCache) instances.get(key);
                if (created == null) {
                    created = new MemoryCache(key, new LruStore(256));
                    instances.put(key, created);
                }
            }
            return created;
        }
        return cache;
    }

    /**
     * Only missing package info aborts, with DeviceInfoException. Carrier and screen-size failures
     * are logged and leave those fields unset while every other field is still filled. Carrier
     * country and name are set only when non-empty.
     */
    public static synchronized DeviceInfo getDeviceInfo(Context context) throws DeviceInfoHelper.DeviceInfoException {
        DeviceInfo deviceInfo = new DeviceInfo();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            LogUtil.error("AppCenter", "Cannot retrieve package info", e);
            packageInfo = null;
        }
        if (packageInfo == null) {
            throw new DeviceInfoHelper.DeviceInfoException("Cannot retrieve package info");
        }
        deviceInfo.appVersion = packageInfo.versionName;
        deviceInfo.appBuild = String.valueOf(packageInfo.versionCode);
        deviceInfo.appNamespace = context.getPackageName();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            if (!TextUtils.isEmpty(networkCountryIso)) {
                deviceInfo.carrierCountry = networkCountryIso;
            }
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            if (!TextUtils.isEmpty(networkOperatorName)) {
                deviceInfo.carrierName = networkOperatorName;
            }
        } catch (Exception e) {
            LogUtil.error("AppCenter", "Cannot retrieve carrier info", e);
        }
        deviceInfo.locale = Locale.getDefault().toString();
        deviceInfo.model = Build.MODEL;
        deviceInfo.oemName = Build.MANUFACTURER;
        deviceInfo.osApiLevel = Build.VERSION.SDK_INT;
        deviceInfo.osName = "Android";
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.osBuild = Build.ID;
        try {
            deviceInfo.screenSize = getScreenSize(context);
        } catch (Exception e) {
            LogUtil.error("AppCenter", "Cannot retrieve screen size", e);
        }
        deviceInfo.sdkName = "appcenter.android";
        deviceInfo.sdkVersion = "5.0.6";
        // The zone offset is converted from milliseconds to minutes. For example, UTC+5:30 gives
        // 19,800,000 ms, which becomes 330.
        deviceInfo.timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 1000;
        return deviceInfo;
    }
}
