// Stand-in for Play services' JSON response field description (read by parcel.FieldCreator).
package com.google.android.gms.common.server.response;

import android.os.Parcelable;
import com.google.android.gms.common.server.converter.zaa;

/**
 * Only holds the field description in this stub, which is not Parcelable and cannot be written to
 * a parcel, unlike Play services' Field, a SafeParcelable.
 */
public class FastJsonResponse$Field {
    public static final Parcelable.Creator<FastJsonResponse$Field> CREATOR = new parcel.FieldCreator();

    public final int version;
    public final int typeIn;
    public final boolean typeInArray;
    public final int typeOut;
    public final boolean typeOutArray;
    public final String outputFieldName;
    public final int safeParcelableFieldId;
    public final String concreteTypeName;
    public final zaa converter;

    public FastJsonResponse$Field(int version, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
            String outputFieldName, int safeParcelableFieldId, String concreteTypeName, zaa converter) {
        this.version = version;
        this.typeIn = typeIn;
        this.typeInArray = typeInArray;
        this.typeOut = typeOut;
        this.typeOutArray = typeOutArray;
        this.outputFieldName = outputFieldName;
        this.safeParcelableFieldId = safeParcelableFieldId;
        this.concreteTypeName = concreteTypeName;
        this.converter = converter;
    }
}
