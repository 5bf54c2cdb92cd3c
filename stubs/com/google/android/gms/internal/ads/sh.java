// Stand-in for the ads SDK's banner (ad manager view) listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface sh extends IInterface {
}
