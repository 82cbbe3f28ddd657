package com.bratero.politicalframes;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.za.bannermaker.flexmaker.postermaker.R;

import app.listeners.AppSettingsOpener;
import app.listeners.CancelDialogListener;

/**
 * The base of every screen: the helpers, panels and loaders that the activities and their
 * listeners share.
 */
public class MainActivity extends AppCompatActivity {

    // Start, home, ads and purchases

    // Party frames, text and sticker panels

    // Customize: backgrounds and the free-style editor

    // Quotes and social posts
    /** Set by PermissionResultListener once Dexter reports every asked permission granted. */
    public boolean permissionsGranted = false;

    /**
     * After a permanent denial the system no longer asks: a dialog offers the app's settings page.
     */
    public void handlePermanentDenial(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.quotes_permission_title)
                .setMessage(R.string.quotes_permission_message)
                .setPositiveButton(R.string.quotes_permission_settings, new AppSettingsOpener(this, activity))
                .setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)
                .show();
    }

    // Saved images and events

}
