// Stand-in for the ads SDK's publisher ad view listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface vh extends IInterface {
}
