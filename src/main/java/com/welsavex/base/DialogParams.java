package com.welsavex.base;

import android.content.Context;

/**
 * What a DialogBuilder shows besides its title and buttons.
 */
public class DialogParams extends AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}
