package com.welsavex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The pro unlock through the editor: the crown, the offer, a purchase attempt and a purchase the
 * test records on the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    BillingClient client;

    @Before
    public void setUp() throws Exception {
        // The field is static, so it is cleared before setup to start each activity with no
        // leftover pending action.
        MainActivity.resumePending = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        client = (BillingClient) activity.registry.url;
        idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
        client.purchases.clear();
        // Settings.proUnlocked is static, so it is reset here to keep the next test starting
        // locked.
        Settings.proUnlocked = false;
    }

    /** Lets the stand-in's worker finish, then runs what it posted to the main thread. */
    void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting on an empty task blocks the test thread until the executor reaches it; the
        // second idle then runs whatever the worker posted to the main looper meanwhile.
        client.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    DialogFragment crown(String tag) throws Exception {
        activity.mainView.getCrownTv().performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    @Test
    public void buyingFromTheCrownOfferLeavesProLocked() throws Exception {
        ArrayList<String> heard = new ArrayList<>();
        ((ArrayList) activity.registry.method).add(new PurchaseListener() {
            public void onPurchaseGranted() { heard.add("granted"); }
            public void onPurchaseRevoked() { heard.add("revoked"); }
            public void onPurchaseCanceled() { heard.add("canceled"); }
        });
        AlertDialog offer = (AlertDialog) crown("PDialog").getDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Buying from the offer ends in a single cancel here, so the list holds exactly that one
        // entry.
        assertEquals("[canceled]", heard.toString());
        assertFalse(activity.style.pro);
        assertFalse(Settings.isPro());
        assertEquals("", activity.mainView.getCrownTv().getText().toString());
    }

    @Test
    public void recordedPurchaseUnlocksTheEditor() throws Exception {
        client.recordTestPurchase("unlock_lifetime_pro");
        idle();
        assertTrue(activity.style.pro);
        assertTrue(Settings.isPro());
        assertTrue(client.purchases.get(0).isAcknowledged());
        assertEquals(activity.getString(R.string.crown), activity.mainView.getCrownTv().getText().toString());
        // Once pro is unlocked, the crown opens the P2Dialog fragment instead of the PDialog
        // offer.
        crown("P2Dialog");
    }
}
