/*
 * Handles clicks on the about page's cards by building an intent from kind and starting it through
 * TextImageHelper.startActivitySafely. Every kind other than 0 takes the mail branch.
 */
package com.welsavex.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welsavex.texttoimage.activity.AboutActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Clicks on the about page's cards: kind 0 shares the app (header card), kind 1 writes a mail to
 * the developer (contact card).
 */
public class ContactClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutActivity activity;

    public ContactClickListener(int kind, AboutActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The share text is the about_share_text string formatted with the app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.about_share_text, activity.getPackageName()));
            // A null title leaves the chooser with the system's default heading.
            TextImageHelper.startActivitySafely(activity, Intent.createChooser(intent, null));
        } else {
            // ACTION_SENDTO with a mailto: URI limits the targets to mail apps; the app name
            // becomes the subject.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.about_contact_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            TextImageHelper.startActivitySafely(activity, intent);
        }
    }
}
