// Stand-in for a measurement SDK component that knows its application context (e()).
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class b {
    private final Context context;

    public b(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context e() {
        return context;
    }
}
