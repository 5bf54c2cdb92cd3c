// Stand-in for the ads SDK's custom template secondary listener (a binder callback).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface oh extends IInterface {
}
