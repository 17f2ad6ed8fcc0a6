/*
 * A static helper that forwards the given visibility to View.setTransitionVisibility on the view.
 */
package com.welsavex.base;

import android.view.View;

public abstract class ViewTransitionUtils{
      public static void setTransitionVisibility(View view, int visibility){
          view.setTransitionVisibility(visibility);
      }
}
