// Stand-in for Play services maps' Marker (the maps SDK is not used here): a marker on the stand-in
// map, reached through its IMarkerDelegate like the app's DelegateWrapper, which it extends.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.b;
import com.google.android.gms.internal.maps.d;

import maps.delegate.DelegateWrapper;

public final class Marker extends DelegateWrapper {
    public Marker(d delegate) {
        super(delegate);
    }

    public void remove() {
        try {
            b proxy = (b) delegate;
            proxy.z3(proxy.z1(), 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public LatLng getPosition() {
        try {
            b proxy = (b) delegate;
            android.os.Parcel reply = proxy.H0(proxy.z1(), 4);
            LatLng position = reply.readInt() != 0 ? LatLng.CREATOR.createFromParcel(reply) : null;
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
