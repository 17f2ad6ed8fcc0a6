/*
 * Shows one TextItem's text with delete, copy and edit buttons, plus a share menu entry. The item
 * comes from saved state when the activity is recreated, otherwise from the launching intent's
 * "DATA" extra, and it is saved back under the same key. Share sends the text as text/plain
 * through a chooser.
 */
package com.welsavex.texttoimage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.welsavex.base.ActivityRef;
import com.welsavex.base.DetailClickListener;
import com.welsavex.base.DetailView;
import com.welsavex.base.IndexedFunction;
import com.welsavex.base.LogConfig;
import com.welsavex.base.PostAction;
import com.welsavex.base.TextImageHelper;
import com.welsavex.base.TextItem;
import com.welsavex.texttoimage.txt2img.R;

public class DetailActivity extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;
    public DetailView binding;
    public TextItem item;

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        // Saved state takes priority over the intent, so a recreated activity restores the item it
        // saved in onSaveInstanceState.
        if (saveInstanceState != null) {
            item = saveInstanceState.getParcelable("DATA");
        } else {
            item = getIntent().getParcelableExtra("DATA");
        }

        binding = new DetailView(this);
        // View.post queues the PostAction to run later on the UI thread, after this method
        // returns.
        binding.post(new PostAction(6, this));
        binding.convertText.setText(item.content.text);
        // Each of the three buttons gets its own DetailClickListener for this activity; the
        // instances differ only in the index argument (0, 1, 2).
        binding.deleteButton.setOnClickListener(new DetailClickListener(
                this, 0));
        binding.copyButton.setOnClickListener(new DetailClickListener(
                this, 1));
        binding.editButton.setOnClickListener(new DetailClickListener(
                this, 2));
        setContentView(binding);
        attachBehavior(binding.header, binding.buttonBar, new IndexedFunction(1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.share) {
            String text = this.item.content.text;
            // Any exception while building or launching the chooser is logged and swallowed. The
            // method still returns true, so the share event counts as handled.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                TextImageHelper.startActivitySafely(this, Intent.createChooser(sendIntent,
                        null));
            } catch (Exception e) {
                LogConfig.logError();
            }

            return true;
        }
        // Menu items other than share go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "DATA" key that onCreate reads back.
        outState.putParcelable("DATA", item);
    }
}
