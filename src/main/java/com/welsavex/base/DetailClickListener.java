/*
 * Runs the detail screen's buttons on the item held by the DetailActivity. Kind 0 returns a result
 * and closes the screen, kind 1 stays on the screen, and every other kind opens the editor with
 * the text. The content is read at click time, so the action uses whatever item the activity shows
 * then.
 */
package com.welsavex.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welsavex.texttoimage.activity.DetailActivity;
import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Buttons of the detail screen. Kind 0 deletes (hands TYPE 1 and the row's id back to the
 * archive), 1 copies the text to the clipboard, 2 takes the text to the editor.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int kind;

    public DetailClickListener(DetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TextContent content = activity.item.content;
        switch (kind) {
            case 0:
                // The caller tells a delete result apart by TYPE 1 and reads the row id from DATA.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("TYPE", 1).putExtra("DATA", content.id));
                activity.finish();
                break;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is plain text with no label.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, content.text));
                Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
                break;
            default:
                Intent intent = new Intent(activity, MainActivity.class).putExtra("DATA", content.text);
                // If MainActivity is already in the task, the activities above it are closed and
                // the existing instance receives the intent, instead of a second editor opening.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
        }
    }
}
