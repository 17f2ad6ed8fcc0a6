/*
 * Checks the about screen end to end: it builds the activity, reads the slogan and version labels,
 * then uses rowOf to lay out the whole list so the licence and contact rows have view holders to
 * click. Each click is checked through the intent the activity started. Last, it clicks the
 * favourite menu item and, after the main looper runs, finds the rate dialog fragment by its tag
 * and checks that its dialog is showing.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welsavex.base.ContactItem;
import com.welsavex.base.LicenseItem;
import com.welsavex.texttoimage.txt2img.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /** The row of the first item of the given class, with the list laid out tall enough for every row. */
    private static View rowOf(AboutActivity activity, Class itemClass) {
        // The exact 100000 px height lets the RecyclerView bind a holder for every item; with a
        // short list area, rows past the bottom would have no holder and
        // findViewHolderForAdapterPosition would return null.
        activity.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        activity.list.layout(0, 0, 1080, 100000);
        List items = activity.adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (itemClass.isInstance(items.get(i))) {
                // The first matching item in adapter order wins, so a later item of the same class
                // is never reached.
                return activity.list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Reached only when no item is an instance of the class; the AssertionError fails the
        // test.
        throw new AssertionError("no " + itemClass);
    }

    @Test
    public void aboutPageShowsHeaderAndLicencesAndStartsItsActions() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.slogan), activity.slogan.getText().toString());
        assertEquals("Version 1.2.11", activity.version.getText().toString());

        View licenceRow = rowOf(activity, LicenseItem.class);
        assertTrue(((TextView) licenceRow.findViewById(R.id.content)).getText().toString().startsWith("glide"));
        licenceRow.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://github.com/bumptech/glide", view.getDataString());

        rowOf(activity, ContactItem.class).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        shadowOf(activity).clickMenuItem(R.id.favorite);
        // The dialog fragment appears through a fragment transaction that runs only when the main
        // looper is idled; before that, findFragmentByTag finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateUsDialogFragment");
        assertTrue(rate.getDialog().isShowing());
    }
}
