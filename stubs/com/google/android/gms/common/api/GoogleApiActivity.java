/*
 * Empty here, unlike Play services', which launches the resolution.
 */
package com.google.android.gms.common.api;

import android.app.Activity;

/**
 * Stand-in for Play services' GoogleApiActivity, the screen that launches a connection error's
 * resolution; u is the shortened static the first commit reads before starting it.
 */
public class GoogleApiActivity extends Activity {
    public static int u;
}
