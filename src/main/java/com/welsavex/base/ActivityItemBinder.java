/*
 * Creates and binds the about page's two activity-dependent row types for a MultiType list, chosen
 * by kind. Kind 0 inflates a contributor row and binds nothing into it. Any other kind inflates a
 * recommendation row held by AboutRecommendationHolder and fills it from a Recommendation.
 */
package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.about.Recommendation;
import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.texttoimage.activity.AboutActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * About page rows that need the activity: kind 0 a contributor row (the App type; it has no data
 * to show), kind 1 a recommended app (about-page's RecommendationViewBinder).
 */
public final class ActivityItemBinder extends ItemViewBinder {
    public final AboutActivity activity;
    public final int kind;

    public ActivityItemBinder(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (kind == 0) {
            return new RecyclerViewHolder(inflater.inflate(R.layout.about_page_item_contributor, parent, false));
        }
        return new AboutRecommendationHolder(inflater.inflate(R.layout.about_page_item_recommendation, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Contributor rows keep their inflated layout as it is.
        if (kind == 0) {
            return;
        }
        AboutRecommendationHolder recommendationHolder = (AboutRecommendationHolder) holder;
        Recommendation recommendation = (Recommendation) item;
        // Kept on the holder so the holder refers to the row's current item after the row is
        // recycled and rebound.
        recommendationHolder.recommendation = recommendation;
        // Glide is tied to the icon view, so a new load for a recycled row replaces the one
        // started for its previous item.
        Glide.with(recommendationHolder.iconView).load(recommendation.iconUrl).into(recommendationHolder.iconView);
        recommendationHolder.nameView.setText(recommendation.appName);
        recommendationHolder.packageNameView.setText(recommendation.packageName);
        recommendationHolder.descriptionView.setText(recommendation.description);
        // downloadSize is shown as it is with an MB suffix; for example, 12 shows as "12MB".
        recommendationHolder.sizeView.setText(recommendation.downloadSize + "MB");
    }

    @Override
    public long getItemId(Object item) {
        // The row id is the item's hashCode widened to long. Equal items get the same id, and
        // distinct items can share one.
        return item.hashCode();
    }
}
