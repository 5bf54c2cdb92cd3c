// Stand-in for the ads SDK's initialisation listener type.
package com.google.android.gms.ads;

public interface OnInitializationCompleteListener {
    /**
     * The SDK's callback takes an InitializationStatus.
     */
    void onInitializationComplete();
}
