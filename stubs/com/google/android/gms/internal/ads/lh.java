// Stand-in for the ads SDK's custom click listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface lh extends IInterface {
}
