/*
 * A one-button notice for users who already have pro.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.texttoimage.txt2img.R;

/**
 * Tells a pro user that everything is unlocked.
 */
public final class ProOwnedDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pro_title)
                .setMessage(R.string.pro_owned)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
