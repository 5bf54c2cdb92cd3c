/*
 * Unlike Play services' ConnectionResult, a Parcelable with writeToParcel and an equals over code,
 * resolution and message, this stub only reads parcels and compares by identity.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for Play services' ConnectionResult (Play services is not on the class path): the
 * status code u (0 = success) and the resolution v, under the shortened field names the first
 * commit reads, with the version and message a parcel carries. SafeParcel layout: field 1 the
 * version, field 2 the status code, field 3 the resolution, field 4 the message.
 */
public final class ConnectionResult {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            int statusCode = 0;
            PendingIntent resolution = null;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        statusCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 4:
                        message = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionResult(version, statusCode, resolution, message);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int version;
    public final int u;
    public final PendingIntent v;
    public final String message;

    public ConnectionResult(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this(1, statusCode, resolution, null);
    }

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.u = statusCode;
        this.v = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints the numeric code; Play services prints its name, such as SUCCESS.
        return "ConnectionResult{statusCode=" + u + ", resolution=" + v + ", message=" + message + "}";
    }
}
