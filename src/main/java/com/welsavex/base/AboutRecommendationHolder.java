/*
 * Binds one recommended-app row in AboutActivity and handles its taps, including taps on a market
 * chooser sheet that the row opens itself. The holder is the click listener for the row and for
 * both chooser buttons, so onClick tells them apart by view id. recommendation must be assigned
 * before the row is tapped; while it is null, a row tap does nothing.
 */
package com.welsavex.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.about.Recommendation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welsavex.texttoimage.activity.AboutActivity;
import com.welsavex.texttoimage.txt2img.R;

public final class AboutRecommendationHolder extends RecyclerViewHolder implements View.OnClickListener {
    public final AboutActivity activity;

    public final TextView descriptionView;
    public final TextView nameView;
    public final TextView packageNameView;
    public final TextView sizeView;
    public final ImageView iconView;
    /**
     * Created by a row tap on a recommendation that opens with Google Play; the two button
     * branches in onClick run only once it is non-null.
     */
    public BottomSheetDialog chooser;
    public Recommendation recommendation;

    public AboutRecommendationHolder(View view, AboutActivity activity) {
        super(view);
        this.activity = activity;
        this.iconView = view.findViewById(R.id.icon);
        this.nameView = view.findViewById(R.id.name);
        this.packageNameView = view.findViewById(R.id.packageName);
        this.sizeView = view.findViewById(R.id.size);
        this.descriptionView = view.findViewById(R.id.description);
        // Only the row is wired here; the chooser buttons get this listener when the sheet is
        // shown.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Play Store button: opens the market details page for the package, or falls back to a
        // VIEW intent on downloadUrl.
        if (view.getId() == R.id.google_play && this.chooser != null) {
            Context context = view.getContext();
            Recommendation recommendation = this.recommendation;
            String packageName = recommendation.packageName;
            String downloadUrl = recommendation.downloadUrl;
            try {
                // If the store package is not installed, this returns null and the next line
                // throws; that failure, like any other here, goes to the catch and its downloadUrl
                // fallback.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                intent.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent);
            } catch (Throwable e) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)));
                e.printStackTrace();
            }

            this.chooser.dismiss();
        } else if (view.getId() == R.id.web && this.chooser != null) {
            view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.recommendation.downloadUrl)));
            this.chooser.dismiss();
        } else if (this.recommendation != null) {
            if (this.recommendation.openWithGooglePlay) {
                // Each such tap builds a new sheet and replaces chooser; its two buttons route
                // back into this same onClick.
                BottomSheetDialog dialog = new BottomSheetDialog(view.getContext(), 0);
                this.chooser = dialog;
                dialog.setContentView(R.layout.about_page_dialog_market_chooser);
                this.chooser.show();
                this.chooser.findViewById(R.id.web).setOnClickListener(this);
                this.chooser.findViewById(R.id.google_play).setOnClickListener(this);
            } else {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.recommendation.downloadUrl)));
            }

        }
    }
}
