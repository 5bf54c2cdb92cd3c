// Stand-in for the ads SDK's unified native ad listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface mh extends IInterface {
}
