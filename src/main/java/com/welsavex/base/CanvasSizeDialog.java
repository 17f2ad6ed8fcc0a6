/*
 * Shows two number fields side by side, filled from the arguments. On OK it checks them, stores
 * the size in the preferences from PrefsProvider, and pushes it into each custom canvas preset of
 * MainActivity's model. Each updated preset is passed to onTextPageChanged so the page refreshes.
 * Cancel only closes the dialog.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Size;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Edits the custom canvas size (arguments "WIDTH" and "HEIGHT", in pixels). A size whose width or
 * height is under MIN_SIZE, or can't be read, is refused; an accepted one is saved as "W-H" in "custom_canvas_size"
 * and applied through the custom preset.
 */
public final class CanvasSizeDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Applies to both sides: 100 by 100 is accepted, while 99 by 500 is refused.
     */
    public static final int MIN_SIZE = 100;
    public EditText widthEdit;
    public EditText heightEdit;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout fields = new LinearLayout(requireContext());
        // The top and sides are padded; the bottom is left at 0.
        int padding = DimenUtil.dpToPx(20f);
        fields.setPadding(padding, padding, padding, 0);
        widthEdit = createField(fields, R.string.width, requireArguments().getInt("WIDTH"));
        heightEdit = createField(fields, R.string.height, requireArguments().getInt("HEIGHT"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.canvas_custom)
                .setView(fields)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private EditText createField(LinearLayout fields, int hintRes, int value) {
        EditText edit = new EditText(requireContext());
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setHint(hintRes);
        // A value of 0 or less leaves the field empty so its hint shows. For example, a missing
        // argument reads as 0 from getInt.
        if (value > 0) {
            edit.setText(String.valueOf(value));
        }
        // A width of 0 with weight 1 makes the two fields share the horizontal row equally.
        fields.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return edit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String widthText = widthEdit.getText().toString();
        String heightText = heightEdit.getText().toString();
        int width;
        int height;
        try {
            // An empty field counts as 0, so it fails the MIN_SIZE check below instead of
            // throwing.
            width = TextUtils.isEmpty(widthText) ? 0 : Integer.parseInt(widthText);
            height = TextUtils.isEmpty(heightText) ? 0 : Integer.parseInt(heightText);
        } catch (NumberFormatException e) {
            // A number too long for an int is no size: it is refused like a short one.
            width = 0;
            height = 0;
        }
        if (width < MIN_SIZE || height < MIN_SIZE) {
            Toaster.show(R.string.canvas_size_too_short);
            return;
        }
        // For example, a width of 1080 and a height of 1350 are stored as "1080-1350".
        PrefsProvider.get("").prefs.edit().putString("custom_canvas_size", width + "-" + height).apply();
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        // Every preset flagged custom gets the new size and is reported; presets that are not
        // custom are left untouched.
        for (Object item : activity.model.canvasSizes) {
            CanvasSizePreset preset = (CanvasSizePreset) item;
            if (preset.custom) {
                preset.size = new Size(width, height);
                activity.onTextPageChanged(preset);
            }
        }
    }
}
