package app.check;

import android.os.IBinder;

import com.google.android.gms.internal.ads.xa;

/** Stand-in for the remote form of IAccountAccessor: a binder proxy with its descriptor. */
public final class BinderProxy extends xa implements AccountAccessor {
    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
