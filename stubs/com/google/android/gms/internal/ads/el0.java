package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

/** Stand-in for the ads SDK's click-signal appender: a returns the URL with the signal added. */
public interface el0 {
    Uri a(Uri uri, Context context, WebView webView, Object extras) throws zzaup;
}
