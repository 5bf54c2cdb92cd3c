/*
 * Wraps a MapDelegateStub and turns each map operation into one exchange with it. The Parcel
 * returned by z1 is filled with the arguments and passed with a fixed number to z3, or to H0 when
 * a reply parcel is read back. getCameraPosition and addMarker read their result from that reply
 * and recycle it. Listener setters send either null or a newly built stub object. Capabilities
 * listeners are added and removed in two separate calls, and listenerMap holds each stub between
 * them so removal can send the same object again. Each method that talks to the stub rethrows
 * RemoteException as the unchecked RuntimeRemoteException.
 */
package app.map.remote;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.check.Preconditions;
import com.google.android.gms.internal.maps.c_2;
import com.google.android.gms.internal.maps.d;
import com.google.android.gms.internal.maps.n_2;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.CameraFrameHandler;
import mapinternal.CapabilitiesListenerHandle;
import mapinternal.MapDelegateStub;
import wrapper.IObjectWrapper;
import maps.delegate.DelegateWrapper;
import maps.delegate.MapDelegateHandle;

import java.util.HashMap;

/**
 * Every public operation has one shape: build the Parcel, send it, and convert RemoteException.
 * Only getCameraPosition and addMarker read a reply.
 */
public final class MapDelegate {
   /**
    * Set once in the constructor after a null check, so no method needs to test it for null.
    */
   public final MapDelegateStub delegate;
    /**
     * Raw map from each OnMapCapabilitiesChangedListener to the stub sent for it. Lookups use the
     * listener's equals and hashCode, and adding the same listener twice keeps only the later
     * stub.
     */
    public final HashMap listenerMap = new HashMap<>();

    public MapDelegate(MapDelegateStub delegate) {
        new HashMap<>();
        // Runs before the assignment, so a null stub fails at construction rather than at the
        // first map call.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public final CameraPosition getCameraPosition() {
        try {
            // The request parcel from z1 is sent with no arguments written into it, and the
            // position is read from the parcel H0 returns.
            Parcel parcel = this.delegate.H0(this.delegate.z1(), 1);
            CameraPosition position = (CameraPosition)n_2.a(parcel, CameraPosition.CREATOR);
            // Recycling comes only after the position has been read, because Parcel.recycle hands
            // the object back to Android's pool and it must not be read afterwards.
            parcel.recycle();
            return position;
        } catch (RemoteException e) {
            // RuntimeRemoteException is unchecked, so callers get map failures without a throws
            // clause. Every method below wraps failures the same way.
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(BitmapDescriptor update) {
        try {
            // Only the IObjectWrapper in the descriptor's field a is sent. A null update throws
            // NullPointerException here, which the RemoteException catch does not handle.
            IObjectWrapper handle = update.a;
            Parcel parcel = this.delegate.z1();
            n_2.d(parcel, handle);
            // No reply parcel is read back, unlike getCameraPosition.
            this.delegate.z3(parcel, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMapType(int type) {
        try {
            Parcel parcel = this.delegate.z1();
            // No range check is made, so whatever int the caller passes is written as is.
            parcel.writeInt(type);
            this.delegate.z3(parcel, 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The method takes no parameter, so callers cannot choose the value written below.
     */
    public final void setIndoorEnabled() {
        try {
            Parcel parcel = this.delegate.z1();
            int unusedFlag = n_2.a;
            // Always sends false
            parcel.writeInt(0);
            this.delegate.z3(parcel, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLoadedCallback(CameraFrameHandler callback) {
        try {
            // A null callback still produces a call with the same number, with null handed to
            // n_2.d in place of a stub.
            if (callback == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 42);
            } else {
                // A new CallbackStub wraps the handler on each call, so two calls with one handler
                // send two distinct objects.
                CallbackStub stub = new CallbackStub(callback);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 42);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLoadedCallbackLegacy(CameraFrameHandler callback) {
        try {
            // Unlike the method above, there is no null branch: a null callback is still wrapped.
            // The extra byte argument selects a different CallbackStub constructor.
            CallbackStub stub = new CallbackStub(callback, (byte) 0);
            Parcel parcel = this.delegate.z1();
            n_2.d(parcel, stub);
            // Writes an empty second binder after the stub. Parcel fields are read back in the
            // order they were written, so this line must follow the n_2.d call.
            parcel.writeStrongBinder(null);
            this.delegate.z3(parcel, 38);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void clear() {
        try {
            // The parcel from z1 goes straight to z3 with nothing written into it.
            this.delegate.z3(this.delegate.z1(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final DelegateWrapper addMarker(MarkerOptions options) {
        try {
            // Advanced markers are flagged so the matching wrapper is returned
            if (options instanceof AdvancedMarkerOptions) {
                // This changes the caller's options object. It happens before the options are
                // handed to n_2.c, and the same field chooses the wrapper at the return.
                options.J = 1;
            }

            Parcel parcel = this.delegate.z1();
            n_2.c(parcel, options);
            // The parcel variable is reused: the request goes in, and the reply from H0 takes its
            // place.
            parcel = this.delegate.H0(parcel, 11);
            // The binder read from the reply is passed to c_2.o3, and its result is null-checked
            // at the return.
            d markerDelegate = c_2.o3(parcel.readStrongBinder());
            parcel.recycle();
            // A null marker delegate yields null. Otherwise J decides: 1 gives MapDelegateHandle
            // and any other value gives DelegateWrapper. Because J is read rather than the
            // options' type, a plain MarkerOptions whose J is already 1 also gets a
            // MapDelegateHandle.
            return markerDelegate != null ? (options.J == 1 ? new MapDelegateHandle(markerDelegate) : new DelegateWrapper(markerDelegate)) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void addOnMapCapabilitiesChangedListener(@NonNull OnMapCapabilitiesChangedListener listener) {
        try {
            // A fresh stub is made per call and stored before the remote call, so if z3 throws,
            // listenerMap still holds the entry.
            CapabilitiesChangedStub stub = new CapabilitiesChangedStub("com.google.android.gms.maps.internal.IOnMapCapabilitiesChangedListener", 1);
            this.listenerMap.put(listener, stub);
            Parcel parcel = this.delegate.z1();
            n_2.d(parcel, stub);
            this.delegate.z3(parcel, 110);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Deprecated
    public final void setOnCameraChangeListener(@Nullable OnCameraChangeListener listener) {
        try {
            // Every listener setter from here on has this shape: null is sent as null, otherwise a
            // new stub is built, and both branches use the same number. Changing the number in
            // only one branch would send clearing and setting to different places.
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 27);
            } else {
                // ListenerStub is built from the interface descriptor string and an int. Each
                // setter pairs its own descriptor with its own int, and because the descriptor is
                // a string literal, the compiler would not catch a typo in it.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnCameraChangeListener", 15);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 27);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 99);
            } else {
                // CallbackStub takes the listener itself here, as in
                // setOnCameraMoveStartedListener and setOnMapLoadedCallback.
                CallbackStub stub = new CallbackStub(listener);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 99);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveCanceledListener(@Nullable OnCameraMoveCanceledListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 98);
            } else {
                // Same pattern as setOnCameraMoveListener below, but with its own descriptor and
                // int.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener", 17);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 98);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveListener(@Nullable OnCameraMoveListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 97);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnCameraMoveListener", 16);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 97);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 96);
            } else {
                // As in setOnCameraIdleListener, the listener is wrapped directly by CallbackStub
                // rather than by a ListenerStub.
                CallbackStub stub = new CallbackStub(listener);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 96);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCircleClickListener(@Nullable OnCircleClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 89);
            } else {
                // A new ListenerStub is built on each call, even when the same listener is passed
                // again.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnCircleClickListener", 11);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 89);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnGroundOverlayClickListener(@Nullable OnGroundOverlayClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 83);
            } else {
                // The descriptor and int passed here must stay paired; other setters use other
                // pairs.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 10);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 83);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnIndoorStateChangeListener(@Nullable OnIndoorStateChangeListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 45);
            } else {
                // Null and non-null calls both go to z3 with the same number.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener", 9);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 45);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 32);
            } else {
                // The info-window setters, click, close and long click, each build their own stub
                // and number.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 32);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowCloseListener(@Nullable OnInfoWindowCloseListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 86);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener", 5);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 86);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 84);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 4);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 84);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 28);
            } else {
                // The map click and long click setters use separate descriptors and numbers, so
                // setting one leaves the other call untouched.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMapClickListener", 18);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 28);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLongClickListener(@Nullable OnMapLongClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 29);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMapLongClickListener", 1);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 29);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 30);
            } else {
                // Each marker setter builds a separate stub with its own descriptor.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMarkerClickListener", 0);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 30);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMarkerDragListener(@Nullable OnMarkerDragListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 31);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMarkerDragListener", 2);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 31);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 37);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener", 7);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 37);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Deprecated, but the null and non-null branches work as in the other setters.
     */
    @Deprecated
    public final void setOnMyLocationChangeListener(@Nullable OnMyLocationChangeListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 36);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMyLocationChangeListener", 6);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 36);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMyLocationClickListener(@Nullable OnMyLocationClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 107);
            } else {
                // Each call builds a new stub, so repeated calls with one listener send distinct
                // objects.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnMyLocationClickListener", 8);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 107);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPoiClickListener(@Nullable OnPoiClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 80);
            } else {
                // Same null-or-stub shape as every setter above.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnPoiClickListener", 14);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 80);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPolygonClickListener(@Nullable OnPolygonClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 85);
            } else {
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnPolygonClickListener", 12);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 85);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPolylineClickListener(@Nullable OnPolylineClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, null);
                this.delegate.z3(parcel, 87);
            } else {
                // Last of the setters that follow the null-or-stub shape.
                ListenerStub stub = new ListenerStub("com.google.android.gms.maps.internal.IOnPolylineClickListener", 13);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, stub);
                this.delegate.z3(parcel, 87);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void removeOnMapCapabilitiesChangedListener(@NonNull OnMapCapabilitiesChangedListener listener) {
        try {
            // A listener that was never added, or was already removed, is ignored without any
            // remote call.
            if (this.listenerMap.containsKey(listener)) {
                // The cast expects the stored stub to be a CapabilitiesListenerHandle, and the
                // same object sent when the listener was added is sent again here.
                CapabilitiesListenerHandle handle = (CapabilitiesListenerHandle)this.listenerMap.get(listener);
                Parcel parcel = this.delegate.z1();
                n_2.d(parcel, handle);
                this.delegate.z3(parcel, 111);
                // The entry is removed from the map only after z3 succeeds, so a thrown
                // RemoteException leaves it in place for a later retry.
                this.listenerMap.remove(listener);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** clear, under the short name the GPS screen's location callback uses. */
    public final void b() {
        // A direct call, so exceptions and behavior match clear exactly.
        clear();
    }

    /** getCameraPosition, under its short name. */
    public final CameraPosition c() {
        // Returns the same freshly read CameraPosition as getCameraPosition.
        return getCameraPosition();
    }

    /** moveCamera, under its short name. */
    public final void d(BitmapDescriptor update) {
        // A null update fails with NullPointerException inside moveCamera, the same as a direct
        // call.
        moveCamera(update);
    }
}
