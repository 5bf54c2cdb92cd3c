package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the ads SDK's listenable future of a signal. */
public final class du0 extends CompletableFuture<e60> {
}
