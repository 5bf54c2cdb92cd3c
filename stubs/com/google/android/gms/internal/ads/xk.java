// Stand-in for the ads SDK's mediation adapter creator handed to ad managers.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface xk extends IInterface {
}
