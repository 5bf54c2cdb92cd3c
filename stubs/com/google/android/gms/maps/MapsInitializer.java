// Stand-in for Play services maps' MapsInitializer (the maps SDK is not used here): installs the
// marker-image factory that the app's MapsReflection.fromResourceId (BitmapDescriptorFactory.
// fromResource) calls, answering code 1 with the resource decoded to a Bitmap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.o_2;
import com.google.android.gms.internal.maps.q_2;

import app.maps.MapsReflection;
import wrapper.ObjectWrapper;

public final class MapsInitializer {
    private MapsInitializer() {}

    public static synchronized int initialize(Context context) {
        if (MapsReflection.INSTANCE.getBitmapDescriptorFactory() == null) {
            MapsReflection.INSTANCE.setBitmapDescriptorFactory(new o_2(new ResourceImages(context.getApplicationContext())));
        }
        return 0;
    }

    private static final class ResourceImages extends Binder {
        private final Context context;

        ResourceImages(Context context) {
            this.context = context;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) return false;
            data.enforceInterface(q_2.DESCRIPTOR);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), data.readInt());
            reply.writeNoException();
            reply.writeStrongBinder(ObjectWrapper.wrap(bitmap).asBinder());
            return true;
        }
    }
}
