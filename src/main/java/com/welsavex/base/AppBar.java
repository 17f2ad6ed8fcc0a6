package com.welsavex.base;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Top bar of a screen: a toolbar that becomes the screen's action bar, titled with the screen's
 * label, whose back arrow acts as the back key.
 */
public class AppBar extends AppBarLayout {
    public final Toolbar toolbar;

    public AppBar(ActivityRef activity) {
        super(activity);
        toolbar = new Toolbar(new ContextThemeWrapper(activity, R.style.ThemeOverlay_MaterialComponents_Dark_ActionBar));
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }
}
