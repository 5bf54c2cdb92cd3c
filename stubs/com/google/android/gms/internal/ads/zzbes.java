// Stand-in for the ads SDK's native ad options parcel (of the ad view listener setter).
package com.google.android.gms.internal.ads;

public class zzbes {
}
