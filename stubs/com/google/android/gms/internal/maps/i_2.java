// Stand-in for the maps tile provider interface (ITileProviderDelegate); its proxy is g_2.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface i_2 extends IInterface {
}
