// Stand-in for the ads SDK's custom template listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface qh extends IInterface {
}
