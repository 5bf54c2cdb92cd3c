// Stand-in for the Play services connection callbacks handed to a client builder.
package com.google.android.gms.common.api;

public interface f {
}
