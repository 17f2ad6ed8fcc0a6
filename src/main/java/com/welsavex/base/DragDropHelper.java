/*
 * Handles content dropped onto views. Each handler requests drag-and-drop permissions for the
 * event, wraps its ClipData in a clip builder with source 3, and passes the built result to
 * ViewContentHelper.setContent. The text handler first moves the cursor to the drop point. Both
 * return true once the content is passed on.
 */
package com.welsavex.base;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ClipBuilder clipBuilder;
        // From API 31 the platform-backed builder is used; earlier levels fill a
        // LegacyClipBuilder's clip and source fields directly.
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilder = new PlatformClipBuilder(clipData, 3);
        } else {
            LegacyClipBuilder legacyBuilder = new LegacyClipBuilder();
            clipBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ViewContentHelper.setContent(view, clipBuilder.build());
        return true;
    }

    public static boolean handleTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offset = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch groups the cursor move and the insertion; the catch ends it too, so a throwing
        // setContent does not leave the batch open.
        textView.beginBatchEdit();
        try {
            // Collapses the selection to the character offset under the drop coordinates, so
            // inserted content lands there.
            Selection.setSelection((Spannable) textView.getText(), offset);
            ClipData clipData = dragEvent.getClipData();
            ClipBuilder clipBuilder;
            if (Build.VERSION.SDK_INT >= 31) {
                clipBuilder = new PlatformClipBuilder(clipData, 3);
            } else {
                LegacyClipBuilder legacyBuilder = new LegacyClipBuilder();
                clipBuilder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewContentHelper.setContent(textView, clipBuilder.build());
            textView.endBatchEdit();
            return true;
        }
        catch (Throwable throwable) {
            textView.endBatchEdit();
            throw throwable;
        }
    }
}
