package app.measurement.ipc;

import android.util.Log;

import com.google.android.gms.internal.ads.kl;

/** Stand-in for measurement's logger: one channel per level. */
public final class ServiceLogger {
    public final kl error = new kl(Log.ERROR);
    public final kl warn = new kl(Log.WARN);
    public final kl notice = new kl(Log.WARN);
    public final kl info = new kl(Log.INFO);
    public final kl debug = new kl(Log.DEBUG);
    public final kl verbose = new kl(Log.VERBOSE);
    public boolean started = true;
}
