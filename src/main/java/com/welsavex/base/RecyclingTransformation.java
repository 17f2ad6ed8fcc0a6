/*
 * Applies a wrapped bitmap transformation to an animated GIF. It transforms the first frame once,
 * then installs the wrapped transformation on the GifDrawable along with that transformed frame,
 * and returns the original resource. The cache key, equality and hash code all delegate to the
 * wrapped transformation, so wrappers of equal transformations match for Glide caching.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class RecyclingTransformation implements Transformation {
  public final Transformation wrapped;

  public RecyclingTransformation(Transformation wrapped) {
    Errors.checkNotNull(wrapped, "Argument must not be null");
    this.wrapped = wrapped;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @Override
  public final Resource transform(
          Context context, Resource resource, int outWidth, int outHeight) {
    GifDrawable drawable = (GifDrawable) resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap firstFrame = drawable.getFirstFrame();
    // Wrapping the frame with the pool lets recycle hand the bitmap back to the pool.
    BitmapResource firstResource = new BitmapResource(firstFrame, bitmapPool);
    Resource transformedResource = wrapped.transform(context, firstResource, outWidth, outHeight);
    // If the wrapped transformation returned a different resource, the temporary first-frame
    // resource is recycled. If it returned the same one, that bitmap is the result and must stay
    // alive.
    if (!firstResource.equals(transformedResource)) {
      firstResource.recycle();
    }
    Bitmap transformedBitmap = (Bitmap) transformedResource.get();
    drawable.setFrameTransformation(
        wrapped, transformedBitmap);
    // The drawable was changed in place, so the original resource is returned.
    return resource;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof RecyclingTransformation) {
      RecyclingTransformation other = (RecyclingTransformation) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return wrapped.hashCode();
  }
}
