/*
 * Static pass-throughs to Android drawable inflation: they build a Drawable from XML against a
 * theme, inflate an existing Drawable in place from a parser, and read the mask of configuration
 * changes that can alter a TypedArray's values.
 */
package com.welsavex.base;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableInflater {
	public static Drawable createFromXml(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
			throws IOException, XmlPullParserException {
		return Drawable.createFromXmlInner(r, parser, attrs, theme);
	}

	public static int getChangingConfigurations(TypedArray a) {
		return a.getChangingConfigurations();
	}

	public static void inflateDrawable(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
		drawable.inflate(r, parser, attrs, theme);
	}
}
