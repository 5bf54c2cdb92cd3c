// Stand-in for Play services' SafeParcel reader (kotlin.collections.e0_2 is its short name). An object
// is a header int (id 20293 in the low 16 bits) and a size, then fields; each field is a header int
// (field id in the low 16 bits, size in the high 16, or 0xFFFF and the size in the next int) and
// its value. This is the format app.components.AppUtils writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Every failed check here throws IllegalArgumentException, whereas Play services' reader throws
 * its own SafeParcelReader.ParseException, a RuntimeException; code catching that type catches
 * nothing from this stub.
 */
public final class SafeParcelReader {
    /** The id in the low 16 bits of an object's header int. */
    public static final int OBJECT_HEADER = 20293;

    private SafeParcelReader() {}

    /** The size of the field whose header was just read. */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Skips a field this reader does not know. */
    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /** Checks that a fixed-size field has the expected size. */
    public static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** Reads an optional fixed-size field: false (and nothing read) when its size is 0. */
    private static boolean present(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return false;
        }
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size);
        }
        return true;
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static byte readByte(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        return present(parcel, header, 4) ? parcel.readInt() : null;
    }

    public static Long readLongObject(Parcel parcel, int header) {
        return present(parcel, header, 8) ? parcel.readLong() : null;
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        return present(parcel, header, 4) ? parcel.readFloat() : null;
    }

    private interface Read<T> {
        T from(Parcel parcel);
    }

    /** Reads a variable-size field with read, leaving the position at the field's end; null if empty. */
    private static <T> T sized(Parcel parcel, int header, Read<T> read) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.from(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return sized(parcel, header, Parcel::readString);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return sized(parcel, header, Parcel::readStrongBinder);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return sized(parcel, header, Parcel::readBundle);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return sized(parcel, header, Parcel::createByteArray);
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return sized(parcel, header, Parcel::createIntArray);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return sized(parcel, header, Parcel::createStringArrayList);
    }

    /** A nested parcelable, made by its creator. */
    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return sized(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return sized(parcel, header, in -> in.createTypedArray(creator));
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return sized(parcel, header, in -> in.createTypedArrayList(creator));
    }
}
