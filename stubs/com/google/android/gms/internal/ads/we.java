// Stand-in for the Play services client settings handed to a client builder.
package com.google.android.gms.internal.ads;

public class we {
}
