/*
 * Launch screen that creates the shared event logger, opens the device list and closes itself.
 */
package com.example.zt.wifihotspotfree;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import unnamed.BaseActivity;

public class MainActivity extends BaseActivity {

    /**
     * Shared static; stays null until the first onCreate assigns it.
     */
    public static AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = AppEventsLogger.newLogger(this);
        startActivity(new Intent(this, ListDevice.class));
        finish();
    }
}
