// Stand-in for Play services' API feature (name and version). SafeParcel layout: field 1 the
// name, field 2 the old int version, field 3 the version.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;
import app.components.AppUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Unlike Play services' Feature, this stub has no getVersion (there it gives oldVersion when
 * version is -1) and no equals, so two features match only by identity.
 */
public class Feature implements Parcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            int oldVersion = 0;
            long version = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        oldVersion = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        version = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Feature(name, oldVersion, version);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public final String name;
    public final int oldVersion;
    public final long version;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppUtils.beginSizedBlock(out, SafeParcelReader.OBJECT_HEADER);
        AppUtils.writeString(out, 1, name);
        AppUtils.writeFieldHeader(out, 2, 4);
        out.writeInt(oldVersion);
        AppUtils.writeFieldHeader(out, 3, 8);
        out.writeLong(version);
        AppUtils.finishSizedBlock(out, start);
    }
}
