package com.welsavex.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.texttoimage.txt2img.R;

/**
 * Asks the user to rate the app. With the argument "is_google_play_channel" the rating opens the
 * app's page in the Play Store app, otherwise the same page on the web.
 */
public final class RateUsDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_us_now, (dialog, which) -> rate())
                .setNegativeButton(R.string.rate_us_later, null)
                .create();
    }

    /** Opens the app's store page. */
    public final void rate() {
        String packageName = requireContext().getPackageName();
        boolean googlePlay = requireArguments().getBoolean("is_google_play_channel");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlay ? "market://details?id=" + packageName
                : "https://play.google.com/store/apps/details?id=" + packageName));
        if (googlePlay) {
            intent.setPackage("com.android.vending");
        }
        TextImageHelper.startActivitySafely(requireContext(), intent);
    }
}
