/*
 * Shows a title, the offer text, a buy button and a cancel button. Buy calls launchBillingFlow on
 * BillingHolder.instance.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.texttoimage.txt2img.R;

/**
 * The pro purchase offer. Buy starts the purchase flow of the shared billing manager.
 */
public final class ProDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. Either button also dismisses the
        // dialog, and cancel does nothing more.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pro_title)
                .setMessage(R.string.pro_offer)
                .setPositiveButton(R.string.pro_buy, (dialog, which) -> BillingHolder.instance.launchBillingFlow())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
