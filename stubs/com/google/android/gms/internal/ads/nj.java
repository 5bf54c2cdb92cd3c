// Stand-in for the ads SDK's ad events listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface nj extends IInterface {
}
