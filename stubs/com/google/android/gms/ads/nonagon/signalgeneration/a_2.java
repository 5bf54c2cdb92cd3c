package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.el0;

/**
 * Stand-in for the ads SDK's tagging-library JavaScript interface: its context a and web view b,
 * the click-signal appenders c (default) and d (optional), and the recorder i of clicked URLs.
 */
public class a_2 {
    /** Records a click on a URL. */
    public interface ClickRecorder {
        void a(String url, Object extras);
    }

    public final Context a;
    public final WebView b;
    public final el0 c;
    public final el0 d;
    public final ClickRecorder i;

    public a_2(Context context, WebView webView, el0 signalAppender, el0 optionalAppender, ClickRecorder recorder) {
        this.a = context;
        this.b = webView;
        this.c = signalAppender;
        this.d = optionalAppender;
        this.i = recorder;
    }
}
