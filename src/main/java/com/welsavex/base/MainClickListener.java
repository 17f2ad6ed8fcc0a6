package com.welsavex.base;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.welsavex.texttoimage.activity.AboutActivity;
import com.welsavex.texttoimage.activity.ArchiveActivity;
import com.welsavex.texttoimage.activity.DownloadFontActivity;
import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.activity.InputActivity;
import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Clicks on the editor screen, by kind: 0 the settings button (a menu of the archive and about
 * screens), 1 export, 4 the crown (pro offer), 6 the editor (the input screen); 2, 3, 5, 7 and 8
 * are buttons of the tool pages.
 */
public final class MainClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PopupMenu menu = new PopupMenu(activity, view);
                menu.getMenu().add(0, 0, 0, R.string.archive);
                menu.getMenu().add(0, 1, 1, R.string.about);
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;
            }
            case 1: {
                // The picture is drawn from the text as the editor shows it, in the current style.
                Intent intent = new Intent(activity, ExportActivity.class);
                intent.putExtra("TEXT", activity.mainView.editor.getText().toString());
                intent.putExtra("TEXT_ATTRIBUTE", activity.style);
                activity.startActivity(intent);
                break;
            }
            case 4:
                activity.showPickerDialog();
                break;
            // 2 and 3: the colour page's custom text and background colour buttons.
            case 2:
                activity.showColorPicker(activity.style.textColor, new ColorPickedListener(activity, 2));
                break;
            case 3:
                activity.showColorPicker(activity.style.backgroundColor, new ColorPickedListener(activity, 3));
                break;
            // 5: the style page's download icon opens the font downloads.
            case 5:
                activity.startActivity(new Intent(activity, DownloadFontActivity.class));
                break;
            // 7: the advanced page's help button explains its options.
            case 7: {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.advanced);
                builder.params.message = activity.getString(R.string.advanced_help);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.create().show();
                break;
            }
            // 8: the watermark page's reset keeps the text and restores the default look.
            case 8: {
                WatermarkConfig reset = new WatermarkConfig();
                reset.text = activity.style.watermark.text;
                activity.style.watermark = reset;
                activity.model.watermarkIndex = 0;
                activity.mainView.editor.invalidate();
                activity.adapter.notifyItemChanged(2);
                break;
            }
            default: {
                Intent intent = new Intent(activity, InputActivity.class);
                intent.putExtra("DATA", activity.model.customCanvasSpec);
                activity.startActivityForResult(intent, MainActivity.REQUEST_OPEN_DOCUMENT_TEXT);
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.startActivity(new Intent(activity, item.getItemId() == 0 ? ArchiveActivity.class : AboutActivity.class));
        return true;
    }
}
