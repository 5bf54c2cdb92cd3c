// Stand-in for the Play services client's connection-failed listener; it is also the internal
// listener type (m4.k_2) a client builder passes on.
package com.google.android.gms.common.api;

public interface g_2 extends m4.k_2 {
}
