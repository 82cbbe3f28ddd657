package com.bratero.politicalframes;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every screen: the helpers, panels and loaders that the activities and their
 * listeners share.
 */
public class MainActivity extends AppCompatActivity {

    // Start, home, ads and purchases

    // Party frames, text and sticker panels

    // Customize: backgrounds and the free-style editor

    // Quotes and social posts

    // Saved images and events

}
