// Stand-in for Play services' account resolution request. SafeParcel layout: field 1 the
// version, field 2 the account, field 3 the session id.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Unlike the library class, this one does not implement Parcelable: its creator can rebuild it
 * from a parcel, but it has no writeToParcel, so it cannot be written back.
 */
public class zat {
    public static final Parcelable.Creator<zat> CREATOR = new Parcelable.Creator<zat>() {
        @Override
        public zat createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Account account = null;
            int sessionId = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                if (fieldId == 1) {
                    version = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else if (fieldId == 3) {
                    sessionId = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zat(version, account, sessionId);
        }

        @Override
        public zat[] newArray(int size) {
            return new zat[size];
        }
    };

    public final int version;
    public final Account account;
    public final int sessionId;

    public zat(int version, Account account, int sessionId) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
    }
}
