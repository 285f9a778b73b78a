/*
 * Sets its layout and finishes within onCreate, so starting it leaves no screen open and takes no
 * input.
 */
package com.sytalio.com.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welsabex.ddmhreader.R;

public class PendingIntentActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pending_intent_layout);
        finish();
    }
}
